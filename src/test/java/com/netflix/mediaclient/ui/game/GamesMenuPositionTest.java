/*
 * Checks how GamesMenuPopupWindow.Location turns a position code into a gravity and a y offset,
 * under Robolectric so the Android Gravity constants resolve.
 */
package com.netflix.mediaclient.ui.game;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamesMenuPositionTest {
    /**
     * Every location gets an offset of 16, so the test can tell which codes keep it as getY and
     * which drop it.
     */
    private static GamesMenuPopupWindow.Location at(int code) {
        return GamesMenuPopupWindow.Location.Companion.create(code, 16);
    }

    @Test
    public void codesOneToFourAreCornersFiveIsCentreRightOthersTopRight() {
        assertEquals(Gravity.TOP | Gravity.LEFT, at(1).getGravity());
        assertEquals(Gravity.TOP | Gravity.RIGHT, at(2).getGravity());
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, at(3).getGravity());
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, at(4).getGravity());
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.RIGHT, at(5).getGravity());
        // When the menu is centred vertically the offset is dropped, so code 5 gives y 0 even
        // though 16 was passed.
        assertEquals(0, at(5).getY());
        // Code 9 is outside 1 to 5 and falls back to top-right, which keeps the offset.
        assertEquals(Gravity.TOP | Gravity.RIGHT, at(9).getGravity());
        assertEquals(16, at(9).getY());
    }
}
