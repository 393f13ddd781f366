package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.selbenex.onlymods.InstallMod;
import com.selbenex.onlymods.R;

/**
 * InstallModMaxAdListener class extends MaxNativeAdListener to handle events from an AppLovin MAX native ad loaded in the InstallMod activity.
 */
public final class InstallModMaxAdListener extends MaxNativeAdListener {

    public final InstallMod activity;
    public final MaxNativeAdLoader loader;
    public final FrameLayout container;

    /**
     * Constructor for the InstallModMaxAdListener class.
     *
     * @param activity    The InstallMod activity.
     * @param loader      The MAX native ad loader.
     * @param frameLayout The FrameLayout associated with the ad container.
     */
    public InstallModMaxAdListener(InstallMod activity, MaxNativeAdLoader loader, FrameLayout frameLayout) {
        this.activity = activity;
        this.loader = loader;
        this.container = frameLayout;
    }

    /**
     * Called when an error occurs while loading a MAX native ad.
     *
     * @param adUnitId The ad unit ID associated with the ad.
     * @param e        The MaxError containing error details.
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
        // Destroys the ad this one replaces, so only one loaded ad is held per activity.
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
        // The shimmer is hidden after the ad view is attached, so the slot never shows empty.
        shimmerNativeView.setVisibility(View.GONE);
    }
}
