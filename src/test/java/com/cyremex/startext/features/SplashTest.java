/*
 * Checks the three ways the splash screen reaches home: its timer after five seconds, a tap on the
 * background, and a resume after the timer fell due while the screen was stopped. Time moves
 * through the shared clock and idle from the base class. Each test then reads the next started
 * activity from the shadow to see that home was opened.
 */
package com.cyremex.startext.features;

import android.app.Activity;

import com.cyremex.startext.AppTestBase;
import com.cyremex.startext.R;
import com.cyremex.startext.features.home.HomeActivity;
import com.cyremex.startext.features.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    @Test
    public void playsTheTitleThenGoesHomeAfterFiveSeconds() {
        Activity splash = launch();
        assertEquals(SplashActivity.class, splash.getClass());
        assertNotNull(splash.findViewById(R.id.tv_title).getAnimation());

        // 4900 ms stops 100 ms short of the delay, so the splash must still be open. The next 100
        // ms reach exactly 5000 ms.
        clock.advanceTimeBy(4900, TimeUnit.MILLISECONDS);
        idle();
        assertFalse(splash.isFinishing());

        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        idle();
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnTheBackgroundGoesHomeAtOnce() {
        Activity splash = launch();
        click(splash.findViewById(R.id.img_background));
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSplashLeftDuringTheWaitGoesHomeWhenItResumes() {
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class).setup();
        // Stopped before the delay ends. The 10 seconds then pass well beyond 5, so the timer
        // falls due while the screen is stopped.
        controller.pause().stop();
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        // Nothing may start while the screen is stopped.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // Once it resumes with the delay already past, it must go home at once.
        controller.restart().resume();
        assertTrue(controller.get().isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
