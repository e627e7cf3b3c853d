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
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Runs the app in Robolectric, its host here (see README): starts the launcher activity that the
 * manifest names, as Android does, and prints the texts on its screen. The system property click
 * names views by id, comma-separated, to click in turn; each screen that a click opens is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        Activity screen = Screens.launch();
        print(screen);
        for (String name : System.getProperty("click", "").split(",")) {
            if (name.isEmpty()) continue;
            int id = screen.getResources().getIdentifier(name, "id", screen.getPackageName());
            System.out.println("\n> click " + name);
            Intent next = Screens.click(screen, id);
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(screen.getPackageName())) {
                screen = Screens.open(next);
                print(screen);
            } else if (next != null) {
                Intent shared = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("started: " + next + (shared == null ? "" : "\n" + shared.getStringExtra(Intent.EXTRA_TEXT)));
            }
        }
    }

    private static void print(Activity screen) {
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("[" + screen.getClass().getSimpleName() + "]");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
