// Stand-in for the Pangle SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdLoadListener {
    void onError(int code, String message);

    /** Receives the loaded PAGBannerAd. */
    void onAdLoaded(Object ad);
}
