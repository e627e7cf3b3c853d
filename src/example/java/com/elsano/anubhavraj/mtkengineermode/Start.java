/*
 * main hands this one test class to JUnit so the Robolectric runner sets up the app before run
 * executes. run keeps one current screen, clicks each named id on it, reports any toast or start
 * outside the app, and replaces the current screen only when the click opened an activity of this
 * app. Screens does the launching, clicking and opening. The two print methods let posted work
 * run, then walk the view tree depth first.
 */
package com.elsano.anubhavraj.mtkengineermode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Runs the app in Robolectric, its host here (see README): starts the launcher activity that the
 * manifest names and prints the texts on its screen, then clicks the views whose ids the system
 * property click names, comma-separated, printing the screen after each, and the toast or other start that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        // Must be set before runClasses, because the Robolectric runner reads its properties when
        // it starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit status is 0 only when every test passed, so a calling script can tell the two
        // apart; failure traces go to stderr first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        Activity screen = Screens.launch();
        print(screen);
        // With the property unset, split yields one empty name, which the next line skips; "a,,b"
        // likewise clicks only a and b.
        for (String name : System.getProperty("click", "").split(",")) {
            if (name.isEmpty()) continue;
            System.out.println("\n> click " + name);
            // The name is resolved as an id of this app's package, so names are written as in the
            // layouts.
            Intent next = Screens.click(screen, screen.getResources().getIdentifier(name, "id", screen.getPackageName()));
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            // Resetting makes the next click report only its own toast.
            ShadowToast.reset();
            // An intent with no component, such as an implicit one, counts as outside the app.
            boolean inApp = next != null && screen.getPackageName().equals(next.getComponent() == null ? null : next.getComponent().getPackageName());
            if (next != null && !inApp) {
                // A chooser carries the intent it offers in EXTRA_INTENT, so those extras are
                // printed instead of the chooser itself.
                Intent shared = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("started: " + (shared == null ? next : "chooser of " + shared.getExtras()));
            }
            // After an outside start, or none, the same screen is printed again, so the click's
            // effect on its own views shows.
            print(screen = inApp ? Screens.open(next) : screen);
        }
    }

    private static void print(Activity screen) {
        // Runs main-looper work posted up to one second ahead, such as database events, before the
        // views are read.
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("[" + screen.getClass().getSimpleName() + "]");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Only visible text views with an id are printed, as entry name and text, e.g.
        // "title_name: ...".
        if (view instanceof TextView && view.isShown() && view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
