/*
 * Shows Pangle interstitial, banner, MREC and native ads for one activity. showInterstitial puts
 * up a loading dialog that cannot be cancelled and starts a load. Its
 * PangleInterstitialLoadListener shows the ad, and the dialog closes when the ad appears or when
 * loading fails. Both banner sizes go through the private loadBanner with the same slot id, and
 * PangleNativeAdPaddedListener builds the native ad. Each successful load hides a shimmer
 * placeholder found by id in the activity.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.facebook.ads.NativeAdLayout;
import com.selbenex.onlymods.MyApp;
import com.selbenex.onlymods.R;

public final class PangleAdHelper {
    public final Activity activity;

    public PangleAdHelper(Activity activity) {
        this.activity = activity;
    }

    public final void showInterstitial(PangleAdCallback callback) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.loading_ad);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        // The load is a static call on PAGInterstitialAd; the listener keeps the dialog, callback
        // and activity, because showing the ad needs the activity.
        PAGInterstitialAd.loadAd(MyApp.pangleInterstitialSlotId, request, new PangleInterstitialLoadListener(dialog, callback, activity));
    }

    public final void loadBanner(RelativeLayout bannerContainer) {
        // Uses the 320x50 standard banner size.
        loadBanner(bannerContainer, PAGBannerSize.BANNER_W_320_H_50);
    }

    /**
     * The same as loadBanner, at the 300x250 MREC size.
     */
    public final void loadMrecAd(RelativeLayout bannerContainer) {
        loadBanner(bannerContainer, PAGBannerSize.BANNER_W_300_H_250);
    }

    /**
     * Loads a native ad into the container, padded like the other networks' ads on the open
     * screen.
     */
    public final void loadNative(NativeAdLayout container) {
        PAGNativeAd.loadAd(MyApp.pangleNativeSlotId, new PAGNativeRequest(), new PangleNativeAdPaddedListener(this, container));
    }

    private void loadBanner(RelativeLayout bannerContainer, PAGBannerSize size) {
        PAGBannerRequest request = new PAGBannerRequest(size);
        PAGBannerAd.loadAd(MyApp.pangleBannerSlotId, request, new PAGBannerAdLoadListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onAdLoaded(Object o) {
                // The load result arrives as Object and is cast; a null result adds nothing and
                // leaves the shimmer visible.
                PAGBannerAd bannerAd = (PAGBannerAd) o;
                if(bannerAd!=null){
                    RelativeLayout shimmerBanner = activity.findViewById(R.id.shimmerBanner);
                    shimmerBanner.setVisibility(View.GONE);
                    // Each success appends another view, because the container is not cleared
                    // first.
                    bannerContainer.addView(bannerAd.getBannerView());
                }
            }
        });
    }

    /**
     * The interstitial listeners call this when loading fails or when the shown ad is dismissed.
     */
    public interface PangleAdCallback {
        void onFinished();
    }
}
