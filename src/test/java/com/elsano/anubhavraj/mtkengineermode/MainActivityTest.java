/*
 * Before each test the home screen is launched and the shadow application is set to check
 * activities. Starting an intent that no registered activity resolves then throws
 * ActivityNotFoundException instead of being recorded. The other-app tests first expect a message
 * and no started intent with nothing installed. They then register the target activity in the
 * shadow package manager and expect the same button to start it.
 */
package com.elsano.anubhavraj.mtkengineermode;

import static com.elsano.anubhavraj.mtkengineermode.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen, its buttons that open other apps and its back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity home;

    @Before
    public void launch() {
        home = Screens.launch();
        shadowOf(home.getApplication()).checkActivities(true);
    }

    @Test
    public void homeScreenShowsTitleButtonsAndMessage() {
        assertEquals(home.getString(R.string.app_name), text(home, R.id.title_name));
        // The home screen has nowhere to go back to, so its left icon is gone.
        assertEquals(View.GONE, home.findViewById(R.id.left_icon).getVisibility());
        for (int id : new int[] {R.id.buttonEng, R.id.buttonSetting, R.id.btn_sumsang, R.id.instructions,
                R.id.list_Of_Code, R.id.oppo_realme, R.id.mgs}) {
            assertTrue(home.findViewById(id).isShown());
            // Every button and the message must be visible and show some text.
            assertFalse(text(home, id).isEmpty());
        }
    }

    @Test
    public void engineerModeStartsOrSaysNotSupported() {
        assertSorry(R.id.buttonEng, "Not Supported MediaTek Engineer Mode");
        // The same button succeeds once the package exists, so availability is checked on each
        // click, not once at start-up.
        assertStarts(R.id.buttonEng, "com.mediatek.engineermode", "com.mediatek.engineermode.EngineerMode");
    }

    @Test
    public void testingSettingsStartsOrSaysNotSupported() {
        assertSorry(R.id.buttonSetting, "Not Supported Engineer Mode");
        assertStarts(R.id.buttonSetting, "com.android.settings", "com.android.settings.TestingSettings");
    }

    @Test
    public void samsungTriesBothServiceModeAppsInTurn() {
        assertSorry(R.id.btn_sumsang, "Can't find Samsung EngineerMode");
        assertStarts(R.id.btn_sumsang, "com.sec.android.app.servicemodeapp", "com.sec.android.app.servicemodeapp.ServiceModeApp");
        // With only the first app installed the click starts the first; with both installed it
        // must start the second.
        assertStarts(R.id.btn_sumsang, "com.sec.android.RilServiceModeApp", "com.sec.android.RilServiceModeApp.ServiceModeApp");
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // 2.1 seconds is past the two-second window, so the next press counts as a first press
        // again and only the press right after it exits.
        Thread.sleep(2100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private void assertSorry(int button, String why) {
        // null means no intent was recorded, since none resolved.
        assertNull(Screens.click(home, button));
        assertTrue(home.findViewById(R.id.mgs).isShown());
        assertTrue(text(home, R.id.mgs).contains(why));
    }

    /** Installs the other app's activity, as that app declares it, and sees the button start it. */
    private void assertStarts(int button, String app, String activity) {
        ComponentName component = new ComponentName(app, activity);
        // The IfNotPresent form leaves an activity that is already registered as it is.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(component, new IntentFilter(Intent.ACTION_MAIN));
        // The whole component, package and class, must match.
        assertEquals(component, Screens.click(home, button).getComponent());
    }
}
