package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.selbenex.onlymods.InstallMod;
import com.selbenex.onlymods.R;

import java.util.ArrayList;
import java.util.List;

/**
 * InstallModNativeAdListener class implements the NativeAdListener interface to handle
 * events from a native ad loaded in the InstallMod activity.
 */
public final class InstallModNativeAdListener implements NativeAdListener {

    public final InstallMod activity;
    public final NativeAd nativeAd;

    /**
     * Constructor for the InstallModNativeAdListener class.
     *
     * @param activity The InstallMod activity.
     * @param nativeAd The loaded NativeAd object.
     */
    public InstallModNativeAdListener(InstallMod activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    /**
     * Handles ad clicks.
     *
     * @param ad The ad that was clicked.
     */
    @Override
    public final void onAdClicked(Ad ad) {
        // Currently, this method does nothing.
    }

    /**
     * Handles ad logging impressions.
     *
     * @param ad The ad for which the impression is logged.
     */
    @Override
    public final void onLoggingImpression(Ad ad) {
        // Currently, this method does nothing.
    }

    /**
     * Handles media download events for the ad.
     *
     * @param ad The ad for which media download is complete.
     */
    @Override
    public final void onMediaDownloaded(Ad ad) {
        // Currently, this method does nothing.
    }

    /**
     * Handles the successful loading of a native ad.
     *
     * @param ad The loaded ad.
     */
    @Override
    public final void onAdLoaded(Ad ad) {
        // Hide the shimmering effect associated with the ad loading.
        RelativeLayout shimmerNativeView = activity.findViewById(R.id.shimmerNative);
        // Runs on every load callback, including ones for a different ad, which then leaves the
        // slot empty.
        shimmerNativeView.setVisibility(View.GONE);

        // Check if the loaded ad matches the expected native ad.
        if (nativeAd != null && nativeAd == ad) {
            // Read but not used below.
            int DEFAULT_FLAG = InstallMod.DEFAULT_FLAG;

            // Unregister previous views to avoid conflicts.
            nativeAd.unregisterView();

            // Load ad views into the activity.
            LayoutInflater inflater = LayoutInflater.from(activity);
            int layoutId = R.layout.fan_ad_native;
            ViewGroup parent = activity.nativeAdLayout;
            // Passing the parent with attachToRoot false gives the right layout parameters; the
            // explicit addView below does the attach.
            LinearLayout adView = (LinearLayout) inflater.inflate(layoutId, parent, false);
            // The container is cleared first, so a later load replaces the earlier layout.
            activity.nativeAdLayout.removeAllViews();
            activity.nativeAdLayout.addView(adView);

            // Add AdChoices to the container view.
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdLayout);
            // Emptying first keeps a single AdChoices view in place.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Set ad view elements.
            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set ad text and visibility.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // INVISIBLE keeps the button's space, so the layout stays the same whether or not
            // there is a call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // Register the native ad view with the provided views for handling interactions.
            nativeAd.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
        }
    }

    /**
     * Handles errors that occur during the ad loading process.
     *
     * @param ad The ad that encountered an error.
     * @param adError The error that occurred.
     */
    @Override
    public final void onError(Ad ad, AdError adError) {
        // Currently, this method does nothing.
    }
}
