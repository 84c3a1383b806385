/*
 * Checks that TKCmTuNt.showNoticeOnThirdRun shows no toast on its first two calls and exactly one
 * on the third, counted by Robolectric's ShadowToast, which starts at zero in each test's fresh
 * application.
 */
package com.torteNia.R.K.rNq.e.ltt.JMKvaA.tq;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TKCmTuNtTest {
    @Test
    public void showNoticeOnThirdRun_showsAToastOnTheThirdCallOnly() {
        Application app = RuntimeEnvironment.getApplication();
        TKCmTuNt.showNoticeOnThirdRun(app);
        TKCmTuNt.showNoticeOnThirdRun(app);
        assertEquals(0, ShadowToast.shownToastCount());
        TKCmTuNt.showNoticeOnThirdRun(app);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
