/*
 * Checks MaterialColor against the eight colours of R.array.mdcolor_random, and checks MusicUtils'
 * time and progress conversions with worked values.
 */
package com.draradex.wari_app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.TypedArray;

import com.draradex.wari_app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void materialColorPicksFromMdcolorRandom() {
        Application app = RuntimeEnvironment.getApplication();
        TypedArray array = app.getResources().obtainTypedArray(R.array.mdcolor_random);
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            colors.add(array.getColor(i, 0));
        }
        // The colours are copied out first because a recycled TypedArray must not be read again.
        array.recycle();
        assertEquals(8, colors.size());

        // Twenty draws check that the random colour is one of the array's colours and that
        // randInt(3) stays between 0 and 2.
        for (int draw = 0; draw < 20; draw++) {
            assertTrue(colors.contains(MaterialColor.getColor(app)));
            int r = MaterialColor.randInt(3);
            assertTrue(r >= 0 && r < 3);
        }
        // in range, above (10 - 5 = 5) and below (-3 + 2 + 2 = 1)
        assertEquals((int) colors.get(3), MaterialColor.getColor(app, "", 3));
        assertEquals((int) colors.get(5), MaterialColor.getColor(app, "", 10));
        assertEquals((int) colors.get(1), MaterialColor.getColor(app, "", -3));
    }

    @Test
    public void musicUtilsTimes() {
        MusicUtils utils = new MusicUtils();
        // Minutes have no leading zero and seconds have two digits: 754000 ms is 754 s, which is
        // 12 min 34 s.
        assertEquals("0:05", utils.milliSecondsToTimer(5_000));
        assertEquals("12:34", utils.milliSecondsToTimer(754_000));
        // 3661000 ms is 1 h 1 min 1 s. The hour field appears, and the minutes stay unpadded,
        // giving 1:1:01.
        assertEquals("1:1:01", utils.milliSecondsToTimer(3_661_000));
        // A quarter of the track, 30000 of 120000 ms, gives 2500, so the progress scale runs to
        // 10000.
        assertEquals(2500, utils.getProgressSeekBar(30_000, 120_000));
        // 2500 of 120500 ms would be exactly 30125 ms, so the expected 30000 shows the result
        // comes out in whole seconds.
        assertEquals(30_000, utils.progressToTimer(2500, 120_500));
    }
}
