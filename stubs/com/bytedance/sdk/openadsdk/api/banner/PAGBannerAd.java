// Stand-in for the Pangle SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.bytedance.sdk.openadsdk.api.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/** A banner whose every load succeeds; its view is empty. */
public class PAGBannerAd {
    private final View bannerView;

    private PAGBannerAd() {
        bannerView = new FrameLayout(PAGSdk.appContext);
    }

    /** Reports the load on the main thread. */
    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        // Never calls onError; a real failed load would.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new PAGBannerAd()));
    }

    public View getBannerView() {
        return bannerView;
    }
}
