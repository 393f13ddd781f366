/*
 * Handles the events of one Facebook interstitial started by FacebookAdHelper.showInterstitial.
 * When the ad loads, it closes the loading dialog and shows the ad. It calls the callback when the
 * ad is dismissed or an error occurs.
 */
package app.ads2;

import android.app.Dialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final Dialog dialog;
    public final FacebookAdHelper.FacebookAdCallback callback;
    public final InterstitialAd ad;

    public FacebookInterstitialListener(FacebookAdHelper.FacebookAdCallback callback, Dialog dialog, InterstitialAd ad) {
        this.dialog = dialog;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed
        callback.onFinished();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The dialog closes before the callback, so the caller continues with it gone.
        dialog.dismiss();
        // Ad error at onerror
        callback.onFinished();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        dialog.dismiss();
        // Checks and shows the ad through the stored field, not through the parameter of the same
        // name.
        if (this.ad.isAdLoaded()) {
            this.ad.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
