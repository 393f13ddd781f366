/*
 * Receives the result of a Pangle interstitial load. On error, it closes the dialog and calls the
 * callback. On success, it attaches a PangleInteractionListener and shows the ad over the
 * activity.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

public final class PangleInterstitialLoadListener implements PAGInterstitialAdLoadListener {
    public final Dialog dialog;
    public final PangleAdHelper.PangleAdCallback callback;
    public final Activity activity;

    public PangleInterstitialLoadListener(Dialog dialog, PangleAdHelper.PangleAdCallback callback, Activity activity) {
        this.dialog = dialog;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        dialog.dismiss();
        callback.onFinished();
    }

    @Override
    public void onAdLoaded(Object ad) {
        PAGInterstitialAd pagInterstitialAd = (PAGInterstitialAd) ad;
        // Set before show, so the showed and dismissed events reach the listener, which uses this
        // object's dialog and callback.
        pagInterstitialAd.setAdInteractionListener(new PangleInteractionListener(this));
        pagInterstitialAd.show(activity);
    }
}
