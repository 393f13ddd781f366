/*
 * Receives AppLovin MAX native ad events for the small native slot in Menu's shared item dialog.
 * When an ad loads, it hides the dialog's small shimmer, destroys any ad already stored in
 * adapter.maxAd through the loader, stores the new ad there and shows the rendered view in layout.
 * Click and failure callbacks do nothing.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.selbenex.onlymods.Menu;
import com.selbenex.onlymods.R;

public final class MaxSmallNativeAdListener extends MaxNativeAdListener {

    public final ModAdapter adapter;
    public final FrameLayout layout;
    public final MaxNativeAdLoader loader;

    public MaxSmallNativeAdListener(ModAdapter adapter, MaxNativeAdLoader loader, FrameLayout layout) {
        this.adapter = adapter;
        this.loader = loader;
        this.layout = layout;
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        // Optional click callback
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd ad) {
        Menu.myDialog.findViewById(R.id.shimmerNativeSmall).setVisibility(View.GONE);
        // Cleanup any pre-existing native ad to prevent memory leaks
        if ( adapter.maxAd != null ) {
            // The adapter holds one ad at a time, so the previous one is destroyed before the
            // field is overwritten.
            loader.destroy(adapter.maxAd);
        }

        // Save ad for cleanup
        adapter.maxAd = ad;

        // Add ad view to view
        layout.removeAllViews();
        // The container is cleared first, so only the newest ad view is shown.
        layout.addView(maxNativeAdView);
    }

    /**
     * A failed load leaves the shimmer visible and any earlier ad in place.
     */
    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        // Optional error callback
    }
}
