/*
 * Shows AppLovin MAX interstitial, banner and native ads for one activity. showInterstitial puts
 * up a loading dialog that cannot be cancelled. It then hands the dialog, the ad and the caller's
 * callback to AppLovinInterstitialListener, which closes the dialog, shows the ad and reports the
 * end of the flow. loadBanner and loadNative add their ad views to a container from the caller.
 * Once an ad arrives, they hide a shimmer placeholder that is found by id in the activity's
 * layout. lastAd carries the latest native ad from one loadNative call to the next, so the next
 * loaded ad can destroy it.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.selbenex.onlymods.MyApp;
import com.selbenex.onlymods.R;

public final class AppLovinAdHelper {

    public final Activity activity;
    /**
     * Most recent native ad from loadNative. It is null until the first one loads, then it is
     * destroyed and replaced on each later load.
     */
    public MaxAd lastAd;

    public AppLovinAdHelper(Activity activity) {
        this.activity = activity;
    }

    public final void showInterstitial(AppLovinAdCallback callback) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.loading_ad);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without cancelling, the back key cannot close the dialog; it closes only when the
        // listener dismisses it.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
        // Each call makes a new interstitial object with the unit id read from MyApp, so no ad
        // object is reused between calls.
        MaxInterstitialAd ad = new MaxInterstitialAd(MyApp.maxInterstitialId, activity);
        ad.setListener(new AppLovinInterstitialListener(dialog, ad, callback));
        ad.loadAd();
    }

    public final void loadBanner(RelativeLayout bannerContainer) {
        MaxAdView adView;
        adView = new MaxAdView( MyApp.maxBannerId, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // The activity's layout must hold a view with id shimmerBanner, since the lookup
                // result is used without a null check; on a failed load the shimmer stays visible.
                RelativeLayout shimmerBanner = activity.findViewById(R.id.shimmerBanner);
                shimmerBanner.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdExpanded(final MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            }
        });
        int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        adView.setBackgroundColor(Color.TRANSPARENT);
        // The banner view is added before loading, so it takes its space in the container until an
        // ad arrives.
        bannerContainer.addView(adView);
        // Load the ad
        adView.loadAd();
    }

    public final void loadNative(FrameLayout container){
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(MyApp.nativeMaxMediumId, activity.getApplicationContext());
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener()
        {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad)
            {
                // Clean up any pre-existing native ad.
                if ( lastAd != null )
                {
                    // Destroys the ad kept from the previous load before the new one is stored.
                    nativeAdLoader.destroy( lastAd );
                }

                // Save ad for cleanup.
                lastAd = ad;

                // Add ad view to view.
                container.removeAllViews();
                // Clearing first keeps at most one native ad view in the container.
                container.addView(nativeAdView);
                RelativeLayout shimmerNative = activity.findViewById(R.id.shimmerNative);
                shimmerNative.setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
            {
                // Native ad failed to load.
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad)
            {
                // Native ad clicked.
            }
        } );
        nativeAdLoader.loadAd();
    }

    /**
     * The interstitial listener runs this when the flow ends: on load failure, when the ad is
     * hidden, or when display fails.
     */
    public interface AppLovinAdCallback {
        void onFinished();
    }

}
