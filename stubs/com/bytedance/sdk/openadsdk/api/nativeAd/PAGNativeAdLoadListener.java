// Stand-in for the Pangle SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.bytedance.sdk.openadsdk.api.nativeAd;

/**
 * The app's listeners override one of the two onAdLoaded forms; PAGNativeAd.loadAd calls both, and
 * the one not overridden does nothing.
 */
public interface PAGNativeAdLoadListener {
    void onError(int code, String message);

    default void onAdLoaded(Object ad) {
    }

    default void onAdLoaded(PAGNativeAd ad) {
    }
}
