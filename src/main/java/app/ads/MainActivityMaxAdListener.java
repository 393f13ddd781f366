package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.selbenex.onlymods.MainActivity;
import com.selbenex.onlymods.R;

/**
 * MainActivityMaxAdListener class extends MaxNativeAdListener to handle events from an AppLovin MAX native ad loaded in the MainActivity.
 */
public final class MainActivityMaxAdListener extends MaxNativeAdListener {

    public final MainActivity activity;
    public final MaxNativeAdLoader loader;
    public final FrameLayout container;

    /**
     * Constructor for the MainActivityMaxAdListener class.
     *
     * @param activity    The MainActivity.
     * @param loader      The MAX native ad loader.
     * @param frameLayout The FrameLayout associated with the ad container.
     */
    public MainActivityMaxAdListener(MainActivity activity, MaxNativeAdLoader loader, FrameLayout frameLayout) {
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
     * Handles ad clicks.
     *
     * @param ad The clicked MaxAd.
     */
    @Override
    public final void onNativeAdClicked(MaxAd ad) {
        // Since the method is empty, there is nothing to do.
    }

    /**
     * Handles the successful loading of a native ad.
     *
     * @param nativeAdView The MaxNativeAdView to display the ad.
     * @param ad          The loaded MaxAd.
     */
    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Clean up and destroy the previous ad if it exists.
        MaxAd previousAd = activity.maxAd;
        // Destroys the ad being replaced, so each activity holds at most one live ad.
        if (previousAd != null) {
            this.loader.destroy(previousAd);
        }

        // Set the current ad as the active one.
        activity.maxAd = ad;

        // Remove all existing views from the container and add the new ad view.
        // Clearing first keeps a single ad view in the container.
        container.removeAllViews();
        container.addView(nativeAdView);

        // Hide the shimmering progress view associated with the ad loading.
        RelativeLayout shimmerNativeView = activity.findViewById(R.id.shimmerNative);
        shimmerNativeView.setVisibility(View.GONE);

        // Set the background color and padding for the ad container.
        int color = activity.getResources().getColor(R.color.background);
        // Background and padding are applied only once an ad exists, so an empty container stays
        // unstyled.
        container.setBackgroundColor(color);
        container.setPadding(15, 15, 15, 15);
    }
}
