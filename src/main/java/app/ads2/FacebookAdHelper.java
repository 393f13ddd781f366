/*
 * Shows Facebook Audience Network interstitials and banners. showInterstitial puts up a loading
 * dialog that cannot be cancelled and creates the ad with the id from MyApp. It loads the ad with
 * a FacebookInterstitialListener, which closes the dialog, shows the ad and calls the callback.
 * loadBanner adds a banner 50 high to the container and hides the activity's shimmer placeholder
 * once the banner loads.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.selbenex.onlymods.MyApp;
import com.selbenex.onlymods.R;

public final class FacebookAdHelper {
    public final Context context;
    public final Activity activity;

    /**
     * context builds the dialog and the ads, so it must be able to show a window, such as an
     * Activity; activity is used only to find the shimmer view.
     */
    public FacebookAdHelper(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public final void showInterstitial(FacebookAdCallback callback) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.loading_ad);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
        InterstitialAd ad = new InterstitialAd(context, MyApp.fanInterstitialId);
        FacebookInterstitialListener listener = new FacebookInterstitialListener(callback, dialog, ad);
        // The listener is attached through the load config, so it is in place before any load
        // event can arrive.
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build());
    }

    public final void loadBanner(RelativeLayout bannerContainer) {
        AdView adView = new AdView(context, MyApp.fanBannerId, AdSize.BANNER_HEIGHT_50);
        // The banner view sits in the container before loading; onError is empty, so on failure
        // the shimmer stays visible.
        bannerContainer.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                RelativeLayout shimmerBanner = activity.findViewById(R.id.shimmerBanner);
                shimmerBanner.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    public interface FacebookAdCallback {
        void onFinished();
    }
}
