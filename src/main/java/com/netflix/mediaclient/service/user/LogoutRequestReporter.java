/*
 * Writes one info log line per logout request under the nf_userAgent tag, naming this app's
 * package and the source string; the context is kept only to read that package name.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.service.ServiceProvider;

/**
 * Reports the logout requests the user agent receives, by the path they came through.
 */
final class LogoutRequestReporter {
    private final Context context;

    LogoutRequestReporter(Context context, ServiceProvider serviceProvider) {
        this.context = context;
    }

    /** Reports a logout request made through the named path. */
    void report(String source) {
        com.netflix.mediaclient.NetflixLog.info("nf_userAgent", "%s logout requested by %s", context.getPackageName(), source);
    }
}
