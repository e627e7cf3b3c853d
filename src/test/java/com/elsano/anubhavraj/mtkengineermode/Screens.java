/*
 * launch asks the package manager for the launch intent, so whichever activity the manifest marks
 * as launcher is the one built. open with a button id launches home and follows one click. click
 * turns a click into a started intent, and open with an intent turns that into a fully set-up
 * activity.
 */
package com.elsano.anubhavraj.mtkengineermode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens as Android does: the launcher that the manifest names, then what the app's clicks start. */
final class Screens {
    static MainActivity launch() {
        return open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** The screen that a button of the home screen opens. */
    static <T extends Activity> T open(int homeButton) {
        return open(click(launch(), homeButton));
    }

    /** Clicks the view and returns the intent it started, or null. */
    static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs anything the click posted, so a start made from posted work is recorded as
        // well.
        shadowOf(screen.getMainLooper()).idle();
        // This removes the oldest recorded start, so each start is returned only once.
        return shadowOf(screen).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // setup takes the activity through create, start, resume and visible; an intent with
            // no component throws NullPointerException here.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
