/*
 * Drives the Menu activity under Robolectric against the local test server, whose content yields
 * three mods: Castle Builder, Forest Animals and Night Lights. The tests check the list with an ad
 * row at every position divisible by three, across the max, fan and pangle networks. They also
 * cover the mod dialog, its install path through an interstitial, the rating dialog and the action
 * bar's privacy and share buttons. open() sets the static MyApp ad flags before starting the
 * activity, so every screen is built with the values its test chose.
 */
package com.selbenex.onlymods;

import static com.selbenex.onlymods.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.ads.MenuItemViewHolder;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    private static Menu menu(boolean ads) {
        // Waits until the startup requests have filled MyApp's lists, so the menu is built from
        // loaded data.
        awaitStartup();
        return open(ads, "max");
    }

    private static Menu open(boolean ads, String network) {
        MyApp.adsEnabled = ads;
        MyApp.adNetwork = network;
        MyApp.maxNativeEnabled = true;
        Menu menu = start(Menu.class);
        // The list lays out once, at the screen's own size.
        runFor(50);
        return menu;
    }

    /**
     * The cast holds only for mod positions (p % 3 != 0), and the lookup finds only rows that are
     * currently laid out.
     */
    private static MenuItemViewHolder row(Menu menu, int position) {
        return (MenuItemViewHolder) menu.itemList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listHasAdRowEveryThirdPositionAndModRows() {
        Menu menu = menu(true);
        RecyclerView.Adapter<?> adapter = menu.itemList.getAdapter();
        // Three mods plus ad rows at positions 0 and 3 give five rows.
        assertEquals(5, adapter.getItemCount());
        // Position 6 is past the end, yet it still reports type 1, which shows the view type is
        // chosen from the position alone (6 % 3 == 0).
        assertEquals(1, adapter.getItemViewType(6));
        // Mod rows map to mods in order, skipping ads: position 1 is mod 0, position 2 is mod 1
        // and position 4 is mod 2.
        String[] rows = {"ad", "Castle Builder", "Forest Animals", "ad", "Night Lights"};
        for (int p = 0; p < 5; p++) {
            RecyclerView.ViewHolder row = menu.itemList.findViewHolderForAdapterPosition(p);
            if (p % 3 == 0) {
                assertEquals(1, row.getItemViewType());
            } else {
                MenuItemViewHolder mod = (MenuItemViewHolder) row;
                assertEquals(rows[p], mod.title.getText().toString());
                // Row images load asynchronously, so the test waits instead of asserting at once.
                await(() -> mod.image.getDrawable() != null);
            }
        }
        await(() -> menu.findViewById(R.id.shimmerBanner).getVisibility() == View.GONE);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void scrollingToTheLastRowKeepsTheFirstAdRowAndItsAd() {
        awaitStartup();
        // Twelve mods, eighteen rows: more than the screen holds.
        MyApp.contentList.addAll(new ArrayList<>(MyApp.contentList));
        MyApp.contentList.addAll(new ArrayList<>(MyApp.contentList));
        String[] networks = {"max", "fan", "pangle"};
        // The max layout uses a differently named container id from the fan and pangle layouts.
        int[] adContainers = {R.id.native_Ad_Container, R.id.native_ad_container, R.id.native_ad_container};
        for (int n = 0; n < networks.length; n++) {
            Menu menu = open(true, networks[n]);
            RecyclerView.Adapter<?> adapter = menu.itemList.getAdapter();
            // Row by row, as a finger's scroll brings each one on screen.
            for (int p = 0; p < adapter.getItemCount(); p++) {
                menu.itemList.scrollToPosition(p);
                runFor(20);
                View row = menu.itemList.getLayoutManager().findViewByPosition(p);
                row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
                runFor(20);
            }
            // Twelve mods fill all non-ad positions from 0 to 17, with ads at 0, 3, 6, 9, 12 and
            // 15: 12 + 6 = 18.
            assertEquals(networks[n], 18, adapter.getItemCount());
            MenuItemViewHolder last = row(menu, 17);
            // Position 17 is mod index 11, which is index 2 within the fourth copy, so it is Night
            // Lights.
            assertEquals("Night Lights", last.title.getText().toString());
            assertTrue(networks[n], last.itemView.getGlobalVisibleRect(new Rect()));
            ViewGroup firstAd = menu.itemList.findViewHolderForAdapterPosition(0).itemView.findViewById(adContainers[n]);
            // After every row has been scrolled into view, the first ad row's container must still
            // hold an ad view.
            assertTrue(networks[n], firstAd.getChildCount() > 0);
        }
    }

    @Test
    public void modRowOpensDialogAndInstallOpensContentAfterInterstitial() {
        Menu menu = menu(true);
        // Position 4 is mod index 2, Night Lights.
        row(menu, 4).itemLayout.performClick();
        assertTrue(Menu.myDialog.isShowing());
        assertEquals("Night Lights", ((TextView) Menu.myDialog.findViewById(R.id.title_install)).getText().toString());
        ViewGroup dialogAd = Menu.myDialog.findViewById(R.id.native_Ad_Container);
        // The dialog's native ad is delivered by a posted load, so the test waits for the child to
        // appear.
        await(() -> dialogAd.getChildCount() == 1);
        Menu.myDialog.findViewById(R.id.btn_install).performClick();
        await(() -> !Menu.myDialog.isShowing());
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(Content.class.getName(), next.getComponent().getClassName());
        // The extra carries the mod index (2), not the list position (4).
        assertEquals(2, next.getIntExtra("position", -1));
    }

    @Test
    public void withoutAdsInstallOpensContentAtOnce() {
        Menu menu = menu(false);
        row(menu, 2).itemLayout.performClick();
        // Without ads, nothing is placed in the dialog's ad container.
        assertEquals(0, ((ViewGroup) Menu.myDialog.findViewById(R.id.native_Ad_Container)).getChildCount());
        Menu.myDialog.findViewById(R.id.btn_install).performClick();
        // Without an interstitial, the dialog closes in the same click, so no await is needed.
        assertFalse(Menu.myDialog.isShowing());
        assertEquals(1, shadowOf(menu).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void ratingFourOrFiveOpensStoreLowerRatingsAndCancelOnlyClose() {
        Menu menu = menu(true);
        RatingBar bar = Menu.ratingDialog.findViewById(R.id.ratingBar);
        for (int stars = 1; stars <= 5; stars++) {
            menu.findViewById(R.id.actionbar_rate).performClick();
            assertTrue(Menu.ratingDialog.isShowing());
            // Setting the rating fires the bar's listener, which closes the dialog straight away.
            bar.setRating(stars);
            assertFalse(Menu.ratingDialog.isShowing());
            // getNextStartedActivity consumes the intent, so each round sees only what its own
            // rating started.
            Intent store = shadowOf(menu).getNextStartedActivity();
            // One to three stars open nothing; four and five open the store page through a market:
            // link.
            if (stars < 4) {
                assertNull(store);
            } else {
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals("market://details?id=com.selbenex.onlymods", store.getDataString());
            }
        }
        menu.findViewById(R.id.actionbar_rate).performClick();
        Menu.ratingDialog.findViewById(R.id.btn_rt_cancel).performClick();
        assertFalse(Menu.ratingDialog.isShowing());
        // Cancel closes the dialog and starts nothing.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void privacyOpensPolicyAndShareSendsStoreLink() throws Exception {
        Menu menu = menu(true);
        menu.findViewById(R.id.actionbar_privacy).performClick();
        assertEquals(PrivacyPolicy.class, nextScreen(menu));
        // The info button shares the store link as plain text instead of opening a screen.
        menu.findViewById(R.id.actionbar_info).performClick();
        Intent share = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("http://play.google.com/store/apps/details?id=com.selbenex.onlymods"));
    }
}
