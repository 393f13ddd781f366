/*
 * Handles callbacks for the MAX loader that ModAdapter starts with a view from buildMaxAdView,
 * which lets MAX fill the app's own small layout. On load it destroys the ad previously held in
 * adapter.maxAd and stores the new one. It then makes the filled view the container's only child
 * and hides the shimmer found through the adapter's activity. Failures and clicks are ignored.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.selbenex.onlymods.R;

public final class MaxShimmerAdListener extends MaxNativeAdListener {

    public final MaxNativeAdLoader loader;
    /**
     * ModAdapter passes the frame with id native_Ad_Container here.
     */
    public final FrameLayout container;
    public final ModAdapter adapter;

    public MaxShimmerAdListener(ModAdapter adapter, MaxNativeAdLoader maxNativeAdLoader, FrameLayout frameLayout) {
        this.adapter = adapter;
        this.loader = maxNativeAdLoader;
        this.container = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // Skipped on the first load, when adapter.maxAd is still null.
        if (adapter.maxAd != null) {
            loader.destroy(adapter.maxAd);
        }
        adapter.maxAd = ad;
        // Clearing keeps a single ad view in the frame across repeated loads.
        container.removeAllViews();
        container.addView(nativeAdView);
        // The placeholder is hidden only after the ad view has been added.
        RelativeLayout shimmerLayout = adapter.activity.findViewById(R.id.shimmerNativeSmall);
        shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * Empty, so a failed load changes nothing on screen.
     */
    @Override
    public final void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public final void onNativeAdClicked(final MaxAd ad) {
    }
}
