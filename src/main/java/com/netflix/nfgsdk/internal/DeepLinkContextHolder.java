/*
 * Keeps the latest deep-link context in a static field. setFromIntent replaces it with whatever
 * DeepLinkSharedContext.fromIntent returns, and getDeepLinkContext reads it from any thread.
 */
package com.netflix.nfgsdk.internal;

import android.content.Intent;

import com.netflix.msl.client.a.DeepLinkSharedContext;

/**
 * The deep-link context of the intent that started the game's activity, kept for the requests
 * that follow.
 */
public final class DeepLinkContextHolder {
    /**
     * volatile, so a value set on one thread is seen by readers on other threads without locking.
     */
    private static volatile DeepLinkSharedContext deepLinkContext;

    private DeepLinkContextHolder() {
    }

    /** Keeps the deep-link context of the intent; an intent without one clears it. */
    public static void setFromIntent(Intent intent) {
        deepLinkContext = DeepLinkSharedContext.fromIntent(intent);
    }

    /** @return the kept deep-link context, or null. */
    public static DeepLinkSharedContext getDeepLinkContext() {
        return deepLinkContext;
    }
}
