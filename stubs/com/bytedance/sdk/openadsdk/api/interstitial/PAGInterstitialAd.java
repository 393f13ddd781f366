// Stand-in for the Pangle SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** An interstitial whose loads succeed and whose showing is reported as showed, then dismissed. */
public class PAGInterstitialAd {
    private PAGInterstitialAdInteractionListener interactionListener;

    private PAGInterstitialAd() {
    }

    /** Reports the load on the main thread. */
    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        // Never reports a failure; the real SDK can.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new PAGInterstitialAd()));
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        interactionListener = listener;
    }

    /** Reports on the main thread that the ad was shown and then dismissed. */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interactionListener != null) {
                interactionListener.onAdShowed();
                interactionListener.onAdDismissed();
            }
        });
    }
}
