/*
 * Receives AppLovin MAX native ad events for the top native slot of a Content screen. When an ad
 * loads, it destroys any ad already held in content.maxAd, stores the new one there, replaces the
 * contents of layout with the rendered view and then hides the shimmerNative placeholder. Click
 * and failure callbacks do nothing.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.selbenex.onlymods.Content;
import com.selbenex.onlymods.R;

public final class MaxTopNativeAdListener extends MaxNativeAdListener {

    public final Content content;
    public final FrameLayout layout;
    public final MaxNativeAdLoader loader;

    public MaxTopNativeAdListener(Content content, MaxNativeAdLoader loader, FrameLayout layout) {
        this.content = content;
        this.loader = loader;
        this.layout = layout;
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        // Optional click callback
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd ad) {
        // Cleanup any pre-existing native ad to prevent memory leaks
        if (content.maxAd != null) {
            // Content holds one ad at a time, so the previous one is destroyed before its
            // reference is lost.
            loader.destroy(content.maxAd);
        }

        // Save ad for cleanup
        content.maxAd = ad;

        // Add ad view to view
        layout.removeAllViews();
        layout.addView(maxNativeAdView);
        // The placeholder is hidden only after the new ad view is in place.
        content.findViewById(R.id.shimmerNative).setVisibility(View.GONE);
    }

    /**
     * A failed load leaves shimmerNative visible and content.maxAd unchanged.
     */
    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        // Optional error callback
    }
}
