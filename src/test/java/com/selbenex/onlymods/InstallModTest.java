/*
 * Tests InstallMod's three steps, play mod, install mod and launch game, of which one button shows
 * at a time. The step comes from the rating table, the installed flags in the file table,
 * Content.position and ratingDialogEnabled. shown() writes the visible button as a string such as
 * "010", meaning install.
 */
package com.selbenex.onlymods;

import static com.selbenex.onlymods.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class InstallModTest {
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    /**
     * Content.position 0 makes each test work on the first catalog mod unless it changes the
     * position.
     */
    @Before
    public void startup() {
        awaitStartup();
        MyApp.adsEnabled = true;
        MyApp.adNetwork = "max";
        MyApp.ratingDialogEnabled = true;
        Content.position = 0;
    }

    /**
     * The order of digits is play mod, install mod, play launch; isShown also needs every parent
     * visible.
     */
    private static String shown(InstallMod a) {
        String s = "";
        for (View b : new View[] {a.playModButton, a.installModButton, a.playLaunchButton}) s += b.isShown() ? 1 : 0;
        return s;
    }

    /**
     * Returns null when the latest dialog has no view with that id, such as no alert title.
     */
    private static String dialogText(int id) {
        TextView t = ShadowDialog.getLatestDialog().findViewById(id);
        return t == null ? null : t.getText().toString();
    }

    /**
     * Checks that the button switch happens between 4.9 s and 5.1 s after the action, that is,
     * after a five-second delay.
     */
    private static void fiveSeconds(InstallMod a, String before, String after) {
        runFor(4900);
        assertEquals(before, shown(a));
        runFor(200);
        assertEquals(after, shown(a));
    }

    private static void sql(String s) {
        database().getWritableDatabase().execSQL(s);
    }

    @Test
    public void rateInstallPlayAndBackToList() {
        InstallMod a = start(InstallMod.class);
        a.playModButton.performClick();
        assertTrue(a.ratingDialog.isShowing());
        ((RatingBar) a.ratingDialog.findViewById(R.id.ratingBar)).setRating(5);
        assertFalse(a.ratingDialog.isShowing());
        assertEquals("Verification...", dialogText(R.id.text_loading_ad));
        assertEquals("[1]", database().getRatings().toString());
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        fiveSeconds(a, "100", "010");

        a.installModButton.performClick();
        assertEquals("Installing Mod, Please wait...", dialogText(R.id.text_loading_ad));
        // Installing position 0 sets the first of the three installed flags.
        assertEquals("[1, 0, 0]", database().getInstalledIds().toString());
        fiveSeconds(a, "010", "001");
        assertFalse(a.installingDialog.isShowing());

        // The game is installed: it opens, and no error follows.
        a.playLaunchButton.performClick();
        // The game intent may be started after a delay, so the test waits for it before reading
        // it.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent game = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertEquals("minecraft://", game.getDataString());
        // After 1.1 s no alert has appeared, so no error follows a launch that an activity can
        // handle.
        runFor(1100);
        assertNull(dialogText(R.id.alertTitle));
        // Nothing on the device opens it: the error shows a second later.
        shadowOf(a.getApplication()).checkActivities(true);
        a.playLaunchButton.performClick();
        runFor(100);
        assertNull(dialogText(R.id.alertTitle));
        runFor(1000);
        assertEquals("Error", dialogText(R.id.alertTitle));

        // The action bar button returns to Menu with FLAG_ACTIVITY_CLEAR_TOP and finishes this
        // screen.
        a.actionBarInfo.performClick();
        Intent menu = shadowOf(a).getNextStartedActivity();
        assertEquals(Menu.class.getName(), menu.getComponent().getClassName());
        assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void lowRatingClosesDialogWithoutUnlocking() {
        InstallMod a = start(InstallMod.class);
        a.playModButton.performClick();
        ((RatingBar) a.ratingDialog.findViewById(R.id.ratingBar)).setRating(3);
        assertFalse(a.ratingDialog.isShowing());
        assertFalse(a.verifyingDialog.isShowing());
        assertEquals("[0]", database().getRatings().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("100", shown(a));
    }

    @Test
    public void openingShowsButtonsFromRatingAndInstalledRows() {
        // An installed flag alone is not enough at position 0, where rate 0 keeps play mod shown.
        // With rate 1 that position shows install, while position 1 shows launch.
        sql("UPDATE file SET installed = 1 WHERE id = 1");
        assertEquals("100", shown(start(InstallMod.class)));
        sql("UPDATE rating SET rate = 1");
        assertEquals("010", shown(start(InstallMod.class)));
        Content.position = 1;
        assertEquals("001", shown(start(InstallMod.class)));
        // At position 1 launch stays shown even with the rating dialog off and rate 0, while
        // position 0 goes back to play mod.
        MyApp.ratingDialogEnabled = false;
        sql("UPDATE rating SET rate = 0");
        assertEquals("001", shown(start(InstallMod.class)));
        Content.position = 0;
        assertEquals("100", shown(start(InstallMod.class)));
    }

    @Test
    public void playModWithoutRatingGoesThroughInterstitial() {
        // With the rating dialog off, play mod shows a dialog at once, and 100 ms later install
        // replaces play mod.
        MyApp.ratingDialogEnabled = false;
        InstallMod a = start(InstallMod.class);
        a.playModButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("100", shown(a));
        runFor(100);
        assertEquals("010", shown(a));
    }
}
