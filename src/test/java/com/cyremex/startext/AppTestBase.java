/*
 * Gives every test a fresh app process as far as static state goes. Before each test it clears the
 * database singleton, sends RxJava computation work to a TestScheduler and runs io work on the
 * calling thread. After each test it resets those hooks, Timber's trees and the LeakCanary
 * watcher. Tests drive real activities through Robolectric with launch, follow and startHome, and
 * read analytics events back from the Robolectric log.
 */
package com.cyremex.startext;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.cyremex.startext.data.local.CrawlDatabase;
import com.cyremex.startext.features.home.HomeActivity;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import timber.log.Timber;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does, from the manifest's launcher intent, with the real
 * StarTextApplication. The splash timer runs on a test clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;
    /**
     * Timed Rx work, such as the splash delay, fires only when a test advances this clock, for
     * example advanceTimeBy(5, SECONDS).
     */
    protected TestScheduler clock;

    @Before
    public void startHost() throws Exception {
        // The database helper is a process-wide singleton; each test gets a new process.
        Field instance = CrawlDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The receiver is null because the field is static. This must run before anything in the
        // test touches the database.
        instance.set(null, null);
        clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Trampoline runs io-scheduled work at once on the subscribing thread, so it completes
        // without any clock advance.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
    }

    /** Ends the "process": what the app keeps in static fields goes with it. */
    @After
    public void stopHost() throws Exception {
        RxJavaPlugins.reset();
        // Otherwise, trees planted during one test would stay in Timber's static list and also
        // receive the next test's log calls.
        Timber.uprootAll();
        Field watcher = LeakCanaryInternals.class.getDeclaredField("installedRefWatcher");
        watcher.setAccessible(true);
        // Cleared the same way as the database singleton: by reflection on a static field, set to
        // null.
        watcher.set(null, null);
    }

    protected Activity launch() {
        // getLaunchIntentForPackage resolves the manifest's launcher activity, the same entry
        // point the home screen uses.
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    protected Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives create, start, postCreate, resume and visible, so the returned activity
            // is already on screen.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one asked for. */
    protected Activity follow(Activity from) {
        // getNextStartedActivity consumes the recorded intent, so a second follow on the same
        // activity sees the next intent or fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started by " + from);
        }
        return launch(next);
    }

    /** From the launcher past the splash, by a tap on its background. */
    protected HomeActivity startHome() {
        Activity splash = launch();
        // The tap skips the splash timer, so tests that use startHome never need to advance the
        // clock.
        splash.findViewById(R.id.img_background).performClick();
        return (HomeActivity) follow(splash);
    }

    protected static void idle() {
        // Runs every message on the main looper that is due now, such as work posted by click
        // handlers.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** The analytics events that reached the analytics stand-in, each as "name Bundle[...]". */
    protected static List<String> events() {
        List<String> events = new ArrayList<>();
        // Only INFO items count as events; other levels under the same tag are left out.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.type == Log.INFO) {
                events.add(item.msg);
            }
        }
        return events;
    }

    protected static boolean logged(String event) {
        for (String line : events()) {
            // The trailing space stops a name from matching a longer one:
            // logged("rate_dialog_go_to_rate") does not match "rate_dialog_go_to_rate_done
            // Bundle[...]".
            if (line.startsWith(event + " ")) {
                return true;
            }
        }
        return false;
    }
}
