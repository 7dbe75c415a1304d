/*
 * Runs the app end to end for a person to read, without asserting anything. It launches the
 * launcher activity, moves the test clock past the splash delay and drains the main looper. It
 * then starts whatever the splash asked for and prints every visible, non-empty text in that
 * screen's view tree.
 */
package com.cyremex.startext;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

/**
 * Plays the host's part: starts the app from the manifest's launcher intent, lets the splash's
 * 5 s pass and prints the screen that shows. Run it with the README's start command.
 */
public class AppHost extends AppTestBase {

    @Test
    public void start() {
        Activity splash = launch();
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        idle();
        Activity screen = follow(splash);
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree, because isShown is false for every
        // child of an invisible parent.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
