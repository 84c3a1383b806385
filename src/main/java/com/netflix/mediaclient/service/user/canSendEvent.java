package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.service.ServiceProvider;

/**
 * Reports the logout requests the user agent receives, by the path they came through.
 */
final class canSendEvent {
    private final Context context;

    canSendEvent(Context context, ServiceProvider serviceProvider) {
        this.context = context;
    }

    /** Reports a logout request made through the named path. */
    void values(String source) {
        com.netflix.mediaclient.NetflixLog.info("nf_userAgent", "%s logout requested by %s", context.getPackageName(), source);
    }
}
