/*
 * Tests MainActivity. The open button appears after buttonDelayMillis and leads to HowTo on a
 * first launch or to Menu otherwise. Back asks to confirm the exit. For each ad network and native
 * setup, a native ad fills its container and the open button goes through an interstitial before
 * Menu. The shared helper sets the ad flags, checks the native ad, then follows the loading dialog
 * to Menu.
 */
package com.selbenex.onlymods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.facebook.ads.NativeAd;

import app.ads.MainActivityNativeAdListener;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void openButtonAppearsAfterDelayAndOpensHowToThenMenu() throws Exception {
        // With a 1000 ms delay the button is still invisible at 900 ms and visible at 1100 ms, on
        // the main looper's clock.
        AppTestSupport.awaitStartup();
        MyApp.interstitialEnabled = false;
        MyApp.buttonDelayMillis = 1000;
        MyApp.firstLaunch = 0;
        MainActivity main = AppTestSupport.start(MainActivity.class);
        AppTestSupport.idle(900);
        assertEquals(View.INVISIBLE, main.openAppButton.getVisibility());
        AppTestSupport.idle(200);
        assertEquals(View.VISIBLE, main.openAppButton.getVisibility());
        main.openAppButton.performClick();
        // firstLaunch 0 leads to HowTo and firstLaunch 1 to Menu.
        assertEquals(HowTo.class, AppTestSupport.nextScreen(main));
        MyApp.firstLaunch = 1;
        main.openAppButton.performClick();
        assertEquals(Menu.class, AppTestSupport.nextScreen(main));
    }

    @Test
    public void backAsksToConfirmExit() {
        AppTestSupport.awaitStartup();
        MainActivity main = AppTestSupport.start(MainActivity.class);
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Confirm Exit?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button only closes the question; idle(0) runs the posted dismissal before
        // the checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle(0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void maxNativeAndInterstitial() throws Exception {
        // The MAX native ad uses native_Ad_Container when maxNativeEnabled is on and
        // nativeAdContainer when it is off.
        showsAdsAndOpensThroughInterstitial("max", true, R.id.native_Ad_Container);
    }

    @Test
    public void maxHelperNativeAndInterstitial() throws Exception {
        showsAdsAndOpensThroughInterstitial("max", false, R.id.nativeAdContainer);
    }

    @Test
    public void fanNativeAndInterstitial() throws Exception {
        // For Facebook ads the activity's bannerContainer, holding the ad title, must be the
        // container's child.
        MainActivity main = showsAdsAndOpensThroughInterstitial("fan", true, R.id.native_ad_container);
        assertEquals(main.bannerContainer, ((ViewGroup) main.findViewById(R.id.native_ad_container)).getChildAt(0));
        assertNotNull(main.bannerContainer.findViewById(R.id.native_ad_title));
        // A second ad replaces the first, and its own layout holds the AdChoices view.
        NativeAd second = new NativeAd(main, MyApp.fanNativeId);
        // Calling the listener directly with a second ad mimics a later load; the container must
        // still hold exactly one child.
        new MainActivityNativeAdListener(main, second).onAdLoaded(second);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals(1, ((ViewGroup) main.bannerContainer.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void pangleNativeAndInterstitial() throws Exception {
        showsAdsAndOpensThroughInterstitial("pangle", true, R.id.native_ad_container);
    }

    /**
     * Sets the flags before starting the screen and idles 1.1 s so the ad can load. The open
     * button must then show a loading dialog that cannot be cancelled and start nothing yet.
     * idle(0) runs the interstitial's posted completion, which closes the dialog and opens Menu
     * because firstLaunch is 1. The screen is returned for further checks.
     */
    private MainActivity showsAdsAndOpensThroughInterstitial(String network, boolean maxNative, int container) throws Exception {
        AppTestSupport.awaitStartup();
        MyApp.adsEnabled = true;
        MyApp.interstitialEnabled = true;
        MyApp.adNetwork = network;
        MyApp.maxNativeEnabled = maxNative;
        MyApp.firstLaunch = 1;
        MainActivity main = AppTestSupport.start(MainActivity.class);
        AppTestSupport.idle(1100);
        ViewGroup ad = main.findViewById(container);
        assertEquals(1, ad.getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.shimmerNative).getVisibility());
        main.openAppButton.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertFalse(shadowOf(loading).isCancelable());
        assertNull(AppTestSupport.nextScreen(main));
        AppTestSupport.idle(0);
        assertFalse(loading.isShowing());
        assertEquals(Menu.class, AppTestSupport.nextScreen(main));
        return main;
    }
}
