/*
 * Runs a launch from start to finish under Robolectric. It creates the splash and advances the
 * main looper past the splash's start delay. It then builds the activity class named in the intent
 * the splash started, using that same intent. Last, it prints whether the splash is finishing and
 * the title of the latest dialog.
 */
package com.lanneza.third.fx.tstt.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanneza.third.fx.tstt.TSTTGameSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Starts the app as Android would: the launcher splash, then the activity that it asks for. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws ClassNotFoundException {
        // Sends Log output, such as GameActivity's login and logout lines, to the console.
        ShadowLog.stream = System.out;
        Activity splash = Robolectric.buildActivity(TSTTGameSplashActivity.class).setup().get();
        // 2100 ms is past the 2000 ms delay that the splash test pins, with room for the clock
        // moving during setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // This throws NullPointerException if the splash started nothing, ClassNotFoundException
        // if the named class is absent, and ClassCastException if it is not an Activity.
        Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup();
        System.out.println("Splash finished: " + splash.isFinishing() + "; dialog shown: "
                + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
