// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

/** Loads native ads that always succeed and carry no content. */
public class MaxNativeAdLoader {
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Delivers a plain view of its own on the main thread. */
    public void loadAd() {
        // Never fails; the real loader can call onNativeAdLoadFailed.
        new Handler(Looper.getMainLooper()).post(() -> deliver(new MaxNativeAdView(context)));
    }

    /** Delivers the given view on the main thread. */
    public void loadAd(MaxNativeAdView nativeAdView) {
        new Handler(Looper.getMainLooper()).post(() -> deliver(nativeAdView));
    }

    private void deliver(MaxNativeAdView nativeAdView) {
        if (listener != null) {
            listener.onNativeAdLoaded(nativeAdView, new MaxAd() { });
        }
    }

    public void destroy(MaxAd ad) {
    }
}
