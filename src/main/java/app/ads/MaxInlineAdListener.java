/*
 * Handles AppLovin MAX native ad callbacks for the loader that ModAdapter starts without a
 * prebuilt view, so the SDK supplies the view. On load it hides the shimmer found through the
 * adapter's activity and destroys the ad the adapter held before. It then stores the new ad in
 * adapter.maxAd and makes the delivered view the container's only child. Load failures and clicks
 * are ignored.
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

public final class MaxInlineAdListener extends MaxNativeAdListener {

    public final MaxNativeAdLoader loader;
    /**
     * The frame this listener fills; ModAdapter passes the one with id nativeAdContainer.
     */
    public final FrameLayout container;
    public final ModAdapter adapter;

    public MaxInlineAdListener(ModAdapter adapter, MaxNativeAdLoader maxNativeAdLoader, FrameLayout frameLayout) {
        this.adapter = adapter;
        this.loader = maxNativeAdLoader;
        this.container = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        RelativeLayout shimmerLayout = adapter.activity.findViewById(R.id.shimmerNativeSmall);
        shimmerLayout.setVisibility(View.GONE);
        // On the first load adapter.maxAd is null, so nothing is destroyed; later loads release
        // the held ad before replacing the reference.
        if (adapter.maxAd != null) {
            loader.destroy(adapter.maxAd);
        }
        adapter.maxAd = ad;
        // Clearing before adding keeps exactly one ad view in the container however many loads
        // complete.
        container.removeAllViews();
        container.addView(nativeAdView);
    }

    /**
     * Empty, so a failed load leaves the shimmer showing and any earlier ad in place.
     */
    @Override
    public final void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public final void onNativeAdClicked(final MaxAd ad) {
    }
}
