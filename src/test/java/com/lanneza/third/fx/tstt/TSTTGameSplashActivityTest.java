/*
 * Checks the splash's timing and target under Robolectric. The splash must show one content view,
 * then start the activity named by its MAIN_ACT meta-data exactly 2000 ms after it starts, and
 * then finish. When MAIN_ACT names no existing class, it must start nothing and stay open.
 */
package com.lanneza.third.fx.tstt;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TSTTGameSplashActivityTest {
    @Test
    public void opensMainActAfter2000msAndFinishes() {
        long start = SystemClock.uptimeMillis();
        TSTTGameSplashActivity splash = Robolectric.buildActivity(TSTTGameSplashActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());

        // Showing the activity moves the clock on a little: count the delay from its start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(start + 1999 - SystemClock.uptimeMillis()));
        // At 1999 ms after the start nothing may have started yet. The one more millisecond below
        // reaches 2000 ms and must start GameActivity and finish the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("com.lanneza.third.fx.tstt.example.GameActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void staysOpenWhenMainActNamesNoActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // MAIN_ACT is overwritten in the installed package info before the splash is built, so the
        // splash gets a class name that does not exist.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("MAIN_ACT", "com.lanneza.third.fx.tstt.NoSuchActivity");
        TSTTGameSplashActivity splash = Robolectric.buildActivity(TSTTGameSplashActivity.class).setup().get();

        // 2000 ms counted from after setup is already past the 2000 ms mark counted from the
        // start, because setup moves the clock.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
