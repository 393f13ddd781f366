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
import com.selbenex.onlymods.HowTo;
import com.selbenex.onlymods.R;

import java.util.ArrayList;
import java.util.List;

/**
 * HowToNativeAdListener class implements the NativeAdListener interface to handle
 * events from a native ad loaded in the HowTo activity.
 */
public final class HowToNativeAdListener implements NativeAdListener {

    public final HowTo activity;
    public final NativeAd nativeAd;

    /**
     * Constructor for the HowToNativeAdListener class.
     *
     * @param activity The HowTo activity.
     * @param nativeAd The loaded NativeAd object.
     */
    public HowToNativeAdListener(HowTo activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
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
        // The shimmer is hidden on every load callback, even when the ad does not match and
        // nothing is shown in its place.
        shimmerNativeView.setVisibility(View.GONE);

        // Check if the loaded ad matches the expected native ad.
        if (nativeAd != null && nativeAd == ad) {
            // Read but not used below.
            int DEFAULT_FLAG = HowTo.zero;

            // Unregister previous views to avoid conflicts.
            nativeAd.unregisterView();

            // Load ad views into the activity.
            activity.nativeAdContainer = activity.findViewById(R.id.native_ad_container);
            LayoutInflater inflater = LayoutInflater.from(activity);
            int layoutId = R.layout.fan_ad_native;
            ViewGroup parent = activity.nativeAdContainer;
            // attachToRoot is false so the layout parameters come from the container while addView
            // controls the attach; the reference is kept on the activity for later use.
            activity.contentLayout = (LinearLayout) inflater.inflate(layoutId, parent, false);
            // The container is cleared first, so a later load replaces the earlier layout.
            activity.nativeAdContainer.removeAllViews();
            activity.nativeAdContainer.addView(activity.contentLayout);

            // Add AdChoices to the container view.
            LinearLayout adChoicesContainer = activity.contentLayout.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdContainer);
            // Emptying first keeps exactly one AdChoices view, even after a repeated load.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Set ad view elements.
            MediaView nativeAdIcon = activity.contentLayout.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = activity.contentLayout.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = activity.contentLayout.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = activity.contentLayout.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = activity.contentLayout.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = activity.contentLayout.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = activity.contentLayout.findViewById(R.id.native_ad_call_to_action);

            // Set ad text and visibility.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when there is no call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // Register the native ad view with the provided views for handling interactions.
            nativeAd.registerViewForInteraction(
                    activity.contentLayout,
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
     * Handles logging impressions for the ad.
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
}
