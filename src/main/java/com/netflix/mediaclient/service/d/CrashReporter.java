/*
 * Static helpers for crash reporting: logging a caught exception as a non-fatal event, taking a
 * crash report saved in preferences, and installing a process-wide handler for uncaught exceptions
 * that keeps the previous handler reachable.
 */
package com.netflix.mediaclient.service.d;

import android.content.Context;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.util.PreferenceUtils;

public final class CrashReporter {

    CrashReporter() {
    }

    /**
     * If the error cannot be turned into JSON the event is silently skipped.
     */
    public static void logHandledException(Throwable throwable) {
        try {
            String error = ExtCLUtils.toError("handledException", throwable).toJSONObject().toString();
            ExceptionOccurred event = new ExceptionOccurred(Boolean.FALSE, error);
            Logger.INSTANCE.logEvent(event);
        } catch (org.json.JSONException e) {
            ;
        }

    }

    /**
     * Returns null when nothing is stored or building the report throws; the preference is removed
     * either way, so a stored report is returned at most once.
     */
    public static com.netflix.mediaclient.NetflixLog getCrashReport(Context context) throws IllegalArgumentException {
        com.netflix.mediaclient.NetflixLog crashReport = null;

        try {
            String stored = PreferenceUtils.getStringPref(context, "NF_CrashReport", null);
            if (stored != null) {
                crashReport = new com.netflix.mediaclient.NetflixLog(stored);
            }
        } catch (Throwable e) {
            ;
        }

        PreferenceUtils.removePref(context, "NF_CrashReport");
        return crashReport;
    }

    public static void installUncaughtHandler(final com.netflix.mediaclient.service.d.c.CrashHandler handler) {
        // Captured before replacement so the crash handler can still pass control to the earlier
        // default handler, which may be null.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public final void uncaughtException(Thread thread, Throwable throwable) {
                handler.onUncaughtException(thread, throwable, defaultHandler);
            }
        });
    }
}
