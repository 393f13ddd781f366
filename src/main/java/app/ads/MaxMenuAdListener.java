/*
 * Handles AppLovin MAX native ad callbacks for the menu screen. On load it destroys the ad held in
 * adapter.maxAd, stores the new one and makes the delivered view the container's only child. It
 * then hides the shimmer found through the static Menu.activity. Failures and clicks are ignored.
 * The adapter's maxAd field is shared with the other MAX listeners, so whichever load completes
 * last owns it.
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
import com.selbenex.onlymods.Menu;
import com.selbenex.onlymods.R;

public final class MaxMenuAdListener extends MaxNativeAdListener {

    public final MaxNativeAdLoader loader;
    public final FrameLayout container;
    /**
     * Owner of the shared maxAd field that this listener reads and replaces.
     */
    public final ModAdapter adapter;

    public MaxMenuAdListener(ModAdapter adapter, MaxNativeAdLoader maxNativeAdLoader, FrameLayout frameLayout) {
        this.adapter = adapter;
        this.loader = maxNativeAdLoader;
        this.container = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // A null maxAd means no earlier ad exists and the destroy step is skipped.
        if (adapter.maxAd != null) {
            loader.destroy(adapter.maxAd);
        }
        adapter.maxAd = ad;
        // Cleared first, so only the newest ad view stays in the frame.
        container.removeAllViews();
        container.addView(nativeAdView);
        // Hidden only after the ad view is in place; this needs Menu.activity to be set.
        RelativeLayout shimmerLayout = Menu.activity.findViewById(R.id.shimmerNativeSmall);
        shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * No handling: after a failure the placeholder stays visible.
     */
    @Override
    public final void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public final void onNativeAdClicked(final MaxAd ad) {
    }
}
