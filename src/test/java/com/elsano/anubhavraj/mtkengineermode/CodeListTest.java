/*
 * Each test writes a small JSON tree to a temporary file and points the firebase.database.file
 * property at it. It then drives the code-list screens through Screens and reads the rows the
 * RecyclerView has bound. The database reads that file when a listener is added and posts its
 * events to the main looper, so rows appear only after the looper is idled. The property is
 * cleared after every test, so a later test never reads a deleted file.
 */
package com.elsano.anubhavraj.mtkengineermode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The two code lists read from the database and a row's copy and share icons. */
@RunWith(RobolectricTestRunner.class)
public class CodeListTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void database() throws IOException {
        // write turns the single quotes into double quotes. Keys '10' and '2' make numeric order
        // (2, 10) differ from text order ('10', '2'), which the first test relies on.
        write("{'Code': {'10': {'des': 'IMEI', 'code': '*#06#'}, '2': {'des': 'Info', 'code': '*#*#4636#*#*'}},"
                + " 'Oppo&Realme': {'a': {'des': 'Engineer', 'code': '*#800#'}}}");
    }

    @After
    public void noDatabase() {
        // Cleared because the rule deletes the temporary folder after each test.
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void codeListShowsShimmerThenTheCodeNodeInKeyOrder() {
        // Clicking the home button checks that it starts the list screen and supplies the intent
        // to build it with.
        Intent intent = Screens.click(Screens.launch(), R.id.list_Of_Code);
        // Stopping after create lets the loading state be checked before the looper has been
        // idled.
        ActivityController<List_views_of_code> controller = Robolectric.buildActivity(List_views_of_code.class, intent).create();
        Activity screen = controller.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shimerEffectlayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.list_view_of_code).getVisibility());
        controller.start().resume().visible();
        // Idling runs the posted database events; after that the shimmer must be gone and the rows
        // bound.
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, screen.findViewById(R.id.shimerEffectlayout).getVisibility());
        // Info (key 2) comes before IMEI (key 10) because integer keys sort by value, not as text.
        assertEquals(List.of("Info", "*#*#4636#*#*", "IMEI", "*#06#"), rows(screen));
    }

    @Test
    public void oppoListShowsItsNode() {
        // setup brings the screen to resumed; its node holds the single child a.
        assertEquals(List.of("Engineer", "*#800#"), rows(Screens.open(R.id.oppo_realme)));
    }

    @Test
    public void aMissingNodeOrFileGivesAnEmptyList() throws IOException {
        // With only an empty Code node, the other node reads as JsonNull, which has no children,
        // so no rows are shown.
        write("{'Code': {}}");
        assertEquals(List.of(), rows(Screens.open(R.id.oppo_realme)));
        // A path to a file that does not exist also reads as JsonNull rather than as an error, so
        // this list is empty too.
        System.setProperty("firebase.database.file", new File(folder.getRoot(), "none.json").getPath());
        assertEquals(List.of(), rows(Screens.open(R.id.list_Of_Code)));
    }

    @Test
    public void leavingStopsListingAndComingBackListsOnce() {
        ActivityController<List_of_oppo> controller = Robolectric.buildActivity(List_of_oppo.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.list_view_of_code);
        controller.pause().stop();
        // A count of 0 means no rows were bound by the time the screen stopped.
        assertEquals(0, list.getAdapter().getItemCount());
        controller.restart().resume();
        shadowOf(list.getContext().getMainLooper()).idle();
        // Exactly two texts after restart and one idle show the listing was bound once, not
        // doubled.
        assertEquals(List.of("Engineer", "*#800#"), rows(controller.get()));
    }

    @Test
    public void copyIconCopiesItsRowsCode() {
        Activity screen = Screens.open(R.id.list_Of_Code);
        // Row 1 is IMEI, since Info sorts first.
        row(screen, 1).findViewById(R.id.icons).performClick();
        assertEquals("*#06#", screen.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Code- *#06#", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareIconOffersItsRowsDescriptionAndCode() {
        Activity screen = Screens.open(R.id.list_Of_Code);
        row(screen, 1).findViewById(R.id.share).performClick();
        // getNextStartedActivity returns the chooser; the send intent it offers sits in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("MediaTek Engineering Mode", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Only containment is checked, so the surrounding wording may change, but the code must
        // appear in parentheses.
        assertTrue(text, text.contains("IMEI") && text.contains("(*#06#)"));
    }

    private void write(String json) throws IOException {
        File file = new File(folder.getRoot(), "database.json");
        // JSON needs double quotes, so the single quotes of the literals are swapped here.
        Files.writeString(file.toPath(), json.replace('\'', '"'));
        System.setProperty("firebase.database.file", file.getPath());
    }

    private static View row(Activity screen, int position) {
        // Child views match adapter positions only while the list is not scrolled, which holds for
        // these short lists.
        return ((RecyclerView) screen.findViewById(R.id.list_view_of_code)).getChildAt(position);
    }

    /** The description and code of each row on screen. */
    private static List<String> rows(Activity screen) {
        // The list holds description then code for each row, e.g. [Info, *#*#4636#*#*, IMEI,
        // *#06#]; appending "" turns each CharSequence into a String so the lists compare equal.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) screen.findViewById(R.id.list_view_of_code)).getChildCount(); i++) {
            View row = row(screen, i);
            texts.add(((TextView) row.findViewById(R.id.description)).getText() + "");
            texts.add(((TextView) row.findViewById(R.id.code)).getText() + "");
        }
        return texts;
    }
}
