/*
 * Checks the allocation type the SDK reports to the server's "AllocateSyntheticTests" handler as
 * the package's install and update times change across fresh SDK starts. It also checks that
 * allocations later appear in the event log.
 */
package com.netflix.nfgsdk.internal.g

import com.netflix.nfgsdk.internal.SdkStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.server.SyntheticAllocationHandler

/** From the SDK's start: the allocation type sent for a new install, after an update, and on a later run. */
@RunWith(RobolectricTestRunner::class)
class SyntheticAllocationTest {
    private val server = SdkStart.server().handler("AllocateSyntheticTests") as SyntheticAllocationHandler

    private fun startAndSend(): String {
        // Remembers how many states the handler had, starts a fresh SDK, waits for one more, and
        // returns the first new one, so states from earlier starts are ignored.
        val before = server.states().size
        SdkStart().checkUserAuth()
        SdkStart.until { server.states().size > before }
        return server.states()[before]
    }

    @Test
    fun newInstallThenUpdateThenNormal() {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        // Equal install and update times give a new install. Moving lastUpdateTime later gives an
        // update, and a further start with no change gives NORMAL.
        info.firstInstallTime = 1000L
        info.lastUpdateTime = 1000L
        assertEquals("NEW_INSTALL", startAndSend())
        info.lastUpdateTime = 5000L
        assertEquals("APP_UPDATED", startAndSend())
        assertEquals("NORMAL", startAndSend())
        // The allocations are logged as a context of the events that follow.
        SdkStart.until { ShadowLog.getLogsForTag("nf_cl").any { it.msg.contains("\"TestAllocations\"") } }
    }
}
