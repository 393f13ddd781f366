package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.selbenex.onlymods.HowTo;
import com.selbenex.onlymods.R;

/**
 * HowToMaxAdListener class extends MaxNativeAdListener to handle events from an AppLovin MAX native ad loaded in the HowTo activity.
 */
public final class HowToMaxAdListener extends MaxNativeAdListener {

    public final HowTo activity;
    public final MaxNativeAdLoader loader;
    public final FrameLayout container;

    /**
     * Constructor for the HowToMaxAdListener class.
     *
     * @param activity The HowTo activity.
     * @param loader The MAX native ad loader.
     * @param frameLayout The FrameLayout associated with the ad container.
     */
    public HowToMaxAdListener(HowTo activity, MaxNativeAdLoader loader, FrameLayout frameLayout) {
        this.activity = activity;
        this.loader = loader;
        this.container = frameLayout;
    }

    /**
     * Called when an error occurs while loading a MAX native ad.
     *
     * @param adUnitId The ad unit ID associated with the ad.
     * @param e The MaxError containing error details.
     */
    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError e) {
        // Since the method is empty, there is nothing to do.
    }

    /**
     * Called when the user clicks on the native ad.
     *
     * @param ad The clicked MaxAd.
     */
    @Override
    public final void onNativeAdClicked(MaxAd ad) {
        // Since the method is empty, there is nothing to do.
    }

    /**
     * Called when a MAX native ad is loaded.
     *
     * @param nativeAdView The MaxNativeAdView to display the ad.
     * @param ad          The loaded MaxAd.
     */
    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Clean up and destroy the previous ad if it exists.
        MaxAd previousAd = activity.maxAd;
        // The ad being replaced is destroyed through the same loader, so only the newest ad stays
        // alive.
        if (previousAd != null) {
            this.loader.destroy(previousAd);
        }

        // Set the current ad as the active one.
        activity.maxAd = ad;

        // Remove all existing views from the container and add the new ad view.
        this.container.removeAllViews();
        this.container.addView(nativeAdView);

        // Hide the shimmering progress view associated with the ad loading.
        RelativeLayout shimmerNativeView = activity.findViewById(R.id.shimmerNative);
        // The shimmer is hidden only after the new view is in place, so the slot is never shown
        // empty.
        shimmerNativeView.setVisibility(View.GONE);
    }
}
