/*
 * Each test opens a screen as a user would, through a home-screen button. It then checks the
 * screen's texts, its clipboard copies, the intents its clicks start and its back behaviour.
 * Screens.open launches a fresh home screen for every button, so nothing carries over between
 * steps. About is reached through the home toolbar's right icon.
 */
package com.elsano.anubhavraj.mtkengineermode;

import static com.elsano.anubhavraj.mtkengineermode.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Instructions, About and the toolbar icons and back of the screens. */
@RunWith(RobolectricTestRunner.class)
public class InnerScreensTest {
    @Test
    public void instructionsShowTheirText() {
        Activity screen = Screens.open(R.id.instructions);
        // trim drops the padding spaces of the title.
        assertEquals("Instructions", text(screen, R.id.title_name).trim());
        assertEquals(screen.getString(R.string.instructions_text), text(screen, R.id.instructions_text));
    }

    @Test
    public void aboutShowsVersionAndSharesTheApp() {
        Activity about = Screens.open(R.id.right_icon);
        assertEquals("  About Me", text(about, R.id.title_name));
        // The expected text is the version_number string filled with "2.7".
        assertEquals(about.getString(R.string.version_number, "2.7"), text(about, R.id.V_Name));
        ImageView share = about.findViewById(R.id.right_icon);
        // Checks which drawable the right icon was created from.
        assertEquals(R.drawable.share1, shadowOf(share.getDrawable()).getCreatedFromResId());
        // On About the right icon starts a share chooser, not another screen.
        Intent chooser = Screens.click(about, R.id.right_icon);
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the share_game_mgs string, a newline and a space, then the store
        // address.
        assertEquals(about.getString(R.string.share_game_mgs) + "\n https://play.google.com/store/apps/details?id=com.elsano.sampledev.mtkengineermode",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutCopiesEachPaymentId() {
        Activity about = Screens.open(R.id.right_icon);
        // Each of these views, when clicked, copies its own shown text.
        for (int id : new int[] {R.id.upi_num, R.id.gpp_number, R.id.paypal_id}) {
            Screens.click(about, id);
            String copied = about.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
            assertEquals(text(about, id), copied);
            // Two spaces sit between the toast prefix and the copied text.
            assertEquals("Text Copied  " + copied, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void iconsLeadHomeAndToAboutAndBackFinishes() {
        // Home is checked here on its own because its left icon is gone.
        assertEquals(About.class.getName(), Screens.click(Screens.launch(), R.id.right_icon).getComponent().getClassName());
        // The right_icon entry opens About itself, which is why the right-icon check is skipped
        // for it below.
        for (int button : new int[] {R.id.right_icon, R.id.instructions, R.id.list_Of_Code, R.id.oppo_realme}) {
            Activity screen = Screens.open(button);
            assertEquals(MainActivity.class.getName(), Screens.click(screen, R.id.left_icon).getComponent().getClassName());
            if (!(screen instanceof About)) {
                assertEquals(About.class.getName(), Screens.click(screen, R.id.right_icon).getComponent().getClassName());
            }
            // Called directly; isFinishing shows that back ended the screen.
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }
}
