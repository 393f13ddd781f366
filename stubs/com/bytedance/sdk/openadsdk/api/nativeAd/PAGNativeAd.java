// Stand-in for the Pangle SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.List;

/** A native ad whose every load succeeds; see PAGNativeAdData for its content. */
public class PAGNativeAd {
    private final PAGNativeAdData nativeAdData;

    private PAGNativeAd() {
        nativeAdData = new PAGNativeAdData(PAGSdk.appContext);
    }

    /** Reports the load on the main thread, to whichever onAdLoaded form the listener overrides. */
    public static void loadAd(String slotId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        // Never calls onError, unlike Pangle, which reports failed loads there.
        new Handler(Looper.getMainLooper()).post(() -> {
            PAGNativeAd ad = new PAGNativeAd();
            listener.onAdLoaded((Object) ad);
            listener.onAdLoaded(ad);
        });
    }

    public PAGNativeAdData getNativeAdData() {
        return nativeAdData;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            View dislikeView, PAGNativeAdInteractionListener listener) {
    }
}
