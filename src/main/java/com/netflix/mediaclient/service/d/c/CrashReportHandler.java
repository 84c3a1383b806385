/*
 * Handles the uncaught exception in one guarded block. The throwable becomes a JSON error, which
 * is logged, extended and stored, and the earlier handler gets the original exception however far
 * that block got.
 */
package com.netflix.mediaclient.service.d.c;

import android.content.Context;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.service.a.CrashReporterHolder;
import com.netflix.mediaclient.util.PreferenceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Records a crash before the process goes: the error with the thread and the crash reporter's
 * breadcrumbs is kept as the "NF_CrashReport" preference, read back at the next start, and logged
 * as a fatal ExceptionOccurred. The previous handler then runs as it would have.
 */
public final class CrashReportHandler implements CrashHandler {
    private final Context context;

    public CrashReportHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onUncaughtException(Thread thread, Throwable throwable, Thread.UncaughtExceptionHandler defaultHandler) {
        try {
            // The error object is labelled "crash" and built from the throwable by ExtCLUtils.
            JSONObject error = ExtCLUtils.toError("crash", throwable).toJSONObject();
            // The event is logged before thread and breadcrumbs are added, so the logged error
            // carries only the converted throwable, while the stored report also has both.
            Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.TRUE, error.toString()));
            error.put("thread", thread.getName());
            error.put("breadcrumbs", new JSONArray(CrashReporterHolder.Companion.orDefault().breadcrumbs()));
            // Stored last, so if any earlier step throws, no report is stored for this crash.
            PreferenceUtils.putStringPref(context, "NF_CrashReport", error.toString());
        } catch (Throwable ignored) {
            // Recording must not stop the previous handler from running.
        }
        // With no earlier handler, the exception ends here once it has been recorded.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
