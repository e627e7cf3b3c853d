package com.elsano.anubhavraj.mtkengineermode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen (J1), its buttons that open other apps (J2 to J4) and its back and right icon (J12). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity home;

    @Before
    public void launch() {
        home = Screens.launch();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void homeScreenShowsTitleButtonsAndMessage() {
        assertEquals(home.getString(R.string.app_name), text(R.id.title_name));
        assertEquals(View.GONE, home.findViewById(R.id.left_icon).getVisibility());
        for (int id : new int[] {R.id.buttonEng, R.id.buttonSetting, R.id.btn_sumsang, R.id.instructions,
                R.id.list_Of_Code, R.id.oppo_realme, R.id.mgs}) {
            assertTrue(home.findViewById(id).isShown());
            assertFalse(text(id).isEmpty());
        }
    }

    @Test
    public void engineerModeStartsOrSaysNotSupported() {
        ComponentName mediatek = new ComponentName("com.mediatek.engineermode", "com.mediatek.engineermode.EngineerMode");
        assertSorry(R.id.buttonEng, "Not Supported MediaTek Engineer Mode");
        assertStarts(R.id.buttonEng, mediatek);
    }

    @Test
    public void testingSettingsStartsOrSaysNotSupported() {
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.TestingSettings");
        assertSorry(R.id.buttonSetting, "Not Supported Engineer Mode");
        assertStarts(R.id.buttonSetting, settings);
    }

    @Test
    public void samsungTriesBothServiceModeAppsInTurn() {
        assertSorry(R.id.btn_sumsang, "Can't find Samsung EngineerMode");
        ComponentName older = new ComponentName("com.sec.android.app.servicemodeapp", "com.sec.android.app.servicemodeapp.ServiceModeApp");
        assertStarts(R.id.btn_sumsang, older);
        ComponentName first = new ComponentName("com.sec.android.RilServiceModeApp", "com.sec.android.RilServiceModeApp.ServiceModeApp");
        assertStarts(R.id.btn_sumsang, first);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        Thread.sleep(2100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rightIconOpensAbout() {
        assertEquals(About.class.getName(), Screens.click(home, R.id.right_icon).getComponent().getClassName());
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private void assertSorry(int button, String why) {
        assertNull(Screens.click(home, button));
        assertTrue(home.findViewById(R.id.mgs).isShown());
        assertTrue(text(R.id.mgs), text(R.id.mgs).contains(why));
    }

    /** Installs the other app's activity, as its app declares it, and sees the button start it. */
    private void assertStarts(int button, ComponentName activity) {
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(activity, new IntentFilter(Intent.ACTION_MAIN));
        Intent started = Screens.click(home, button);
        assertEquals(activity, started.getComponent());
        assertEquals(Intent.ACTION_MAIN, started.getAction());
    }
}
