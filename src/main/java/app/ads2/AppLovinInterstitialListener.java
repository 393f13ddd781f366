/*
 * Handles the events of one AppLovin interstitial load. When the ad loads, it closes the loading
 * dialog and shows the ad if it is ready. It calls the callback when loading fails, when the ad is
 * hidden after viewing, or when display fails.
 */
package app.ads2;

import android.app.Dialog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class AppLovinInterstitialListener implements MaxAdListener {
    public final Dialog dialog;
    public final MaxInterstitialAd ad;
    public final AppLovinAdHelper.AppLovinAdCallback callback;

    public AppLovinInterstitialListener(Dialog dialog, MaxInterstitialAd ad, AppLovinAdHelper.AppLovinAdCallback callback) {
        this.dialog = dialog;
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        dialog.dismiss();
        // If the ad reports not ready, the dialog is already gone and neither the ad nor the
        // callback runs.
        if (ad.isReady()) {
            ad.showAd();
        }
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // The dialog is dismissed before the callback, so the caller resumes with it closed.
        dialog.dismiss();
        callback.onFinished();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        callback.onFinished();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        callback.onFinished();
    }
}
