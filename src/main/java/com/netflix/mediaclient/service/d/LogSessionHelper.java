/*
 * Sets up the shared Logger for a session, attaching device, OS, time zone, screen, app and
 * engagement contexts and reporting a stored crash report. startSession starts the logger with a
 * new LoggerPlatform, then calls addDeviceContexts, which first may open one PFT run session. The
 * static sessionId makes that run start at most once per process.
 */
package com.netflix.mediaclient.service.d;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.context.OsVersion;
import com.netflix.cl.model.context.ScreenResolution;
import com.netflix.cl.model.context.TimeZone;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.context.game.GameAppVersion;
import com.netflix.cl.model.context.game.GameSdkVersion;
import com.netflix.cl.model.event.discrete.LastAppCrashed;
import com.netflix.cl.model.event.session.action.pft.RunTest;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.cl.model.pft.RunType;
import com.netflix.mediaclient.NetflixLog;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;

import java.util.Date;

public final class LogSessionHelper {

    /**
     * Id returned by Logger.INSTANCE.startSession for the PFT run; it stays null until both PFT
     * preferences are present.
     */
    private static Long sessionId;

    /**
     * Contexts are added and the crash event logged only after Logger.INSTANCE.start, so they go
     * to the logger that was just started; the platform is returned to the caller.
     */
    public static synchronized LoggerPlatform startSession(Context context) {
        LoggerPlatform platform = new LoggerPlatform();
        Logger.INSTANCE.start(platform);
        addDeviceContexts(context);
        NetflixLog crashReport = CrashReporter.getCrashReport(context);
        // A crash event is sent only when a report exists and has JSON, and it carries the
        // report's toString form.
        if (crashReport != null && crashReport.getJson() != null) {
            Logger.INSTANCE.logEvent(new LastAppCrashed(crashReport.toString()));
        }
        return platform;
    }

    // Starts a PFT run session once, when both scenario and run id are configured
    private static void ensurePftSession(Context context) {
        String pftScenario = PreferenceUtils.getStringPref(context, "pft_scenario", null);
        String pftId = PreferenceUtils.getStringPref(context, "pft_id", null);
        // Either preference missing (the null default) skips the run, e.g. a scenario with no id;
        // a later call retries once both are stored.
        if (sessionId != null || pftScenario == null || pftId == null) {
            return;
        }
        sessionId = Logger.INSTANCE.startSession(new RunTest(null, null, RunType.development, pftId, pftScenario, null, null));
    }

    public static void addDeviceContexts(Context context) {
        // Called before any context is added, so the PFT run opens first.
        ensurePftSession(context);

        Logger.INSTANCE.addContext(new Device(com.netflix.mediaclient.service.deviceauth.esn.BaseEsnProvider.getManufacturerAndModel()));
        Logger.INSTANCE.addContext(new OsVersion(String.valueOf(Build.VERSION.SDK_INT)));
        // Offset in milliseconds for the current instant, so daylight saving applies; UTC+1 gives
        // 3600000.
        Logger.INSTANCE.addContext(new TimeZone((long) java.util.TimeZone.getDefault().getOffset(new Date().getTime())));
        DisplayMetrics displayMetrics = com.netflix.mediaclient.util.AndroidUtils.getDisplayMetrics(context);
        // No screen resolution context is added when metrics are unavailable.
        if (displayMetrics != null) {
            Logger.INSTANCE.addContext(new ScreenResolution((long) displayMetrics.widthPixels, (long) displayMetrics.heightPixels));
        }
        Logger.INSTANCE.addContext(new GameAppVersion(com.netflix.mediaclient.util.DrmKeyId.getVersionName(context)));

        Logger.INSTANCE.addContext(new GameSdkVersion("0.9.1+2814.2cd86a2c"));

        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));

        String esn = PreferenceUtils.getStringPref(context, "nf_drm_esn", null);
        // The ESN context is added only when a value is stored.
        if (StringUtils.isNotEmpty(esn)) {

            Logger.INSTANCE.addContext(new Esn(esn));
        }
    }
}
