/*
 * Checks that a crash passed to CrashReportHandler is logged as a fatal exception event and handed
 * on to the next handler. The crash must also be saved as a crash report whose breadcrumbs end
 * with the breadcrumb and the handled exception logged before it. The report can be read only
 * once: a second read returns null.
 */
package com.netflix.mediaclient.service.d;

import com.netflix.android.api.netflixsdk.NetflixSdk;
import com.netflix.nfgsdk.internal.SdkStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    /**
     * Collects, in log order, the JSON messages under tag nf_cl that mention ExceptionOccurred;
     * index 0 is the handled exception and index 1 the crash only if nothing else logged such an
     * event earlier in the test.
     */
    private static List<JSONObject> exceptionsLogged() throws Exception {
        List<JSONObject> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("nf_cl")) {
            if (item.msg.startsWith("{") && item.msg.contains("\"ExceptionOccurred\"")) {
                events.add(new JSONObject(item.msg));
            }
        }
        return events;
    }

    @Test
    public void crashIsKeptWithTheBreadcrumbsAndHandledExceptionsBeforeIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NetflixSdk sdk = new SdkStart().sdk.getNetflixSdk();
        sdk.leaveBreadcrumb("entered level 3");
        sdk.logHandledException(new IllegalStateException("save slot busy"));
        assertFalse(exceptionsLogged().get(0).getBoolean("fatal"));

        List<Throwable> passedOn = new ArrayList<>();
        RuntimeException crash = new RuntimeException("boom");
        // The lambda acts as the previous uncaught-exception handler; recording what it receives
        // proves the crash is passed on, and exactly once.
        new com.netflix.mediaclient.service.d.c.CrashReportHandler(context).onUncaughtException(
                Thread.currentThread(), crash, (thread, throwable) -> passedOn.add(throwable));

        assertEquals(List.of(crash), passedOn);
        assertTrue(exceptionsLogged().get(1).getBoolean("fatal"));
        JSONObject report = CrashReporter.getCrashReport(context).getJson();
        assertTrue(report.toString().contains("boom"));
        JSONArray breadcrumbs = report.getJSONArray("breadcrumbs");
        // The handled exception was logged after the breadcrumb, so it is the last entry and the
        // breadcrumb is the one before it.
        String last = breadcrumbs.getString(breadcrumbs.length() - 1);
        assertEquals("entered level 3", breadcrumbs.getString(breadcrumbs.length() - 2));
        assertTrue(last.contains("save slot busy"));
        assertNull("read once", CrashReporter.getCrashReport(context));
    }
}
