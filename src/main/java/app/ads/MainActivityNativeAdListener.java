package app.ads;

import android.util.Log;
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
import com.selbenex.onlymods.MainActivity;
import com.selbenex.onlymods.R;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivityNativeAdListener class implements the NativeAdListener interface to handle
 * events from a native ad loaded in the MainActivity.
 */
public final class MainActivityNativeAdListener implements NativeAdListener {

    public final MainActivity activity;
    public final NativeAd nativeAd;

    /**
     * Constructor for the MainActivityNativeAdListener class.
     *
     * @param activity The MainActivity.
     * @param nativeAd The loaded NativeAd object.
     */
    public MainActivityNativeAdListener(MainActivity activity, NativeAd nativeAd) {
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
        // Log a debug message when the native ad is clicked.
        Log.d(activity.tag, "Native ad clicked!");
    }

    /**
     * Handles errors that occur during the ad loading process.
     *
     * @param ad The ad that encountered an error.
     * @param adError The error that occurred.
     */
    @Override
    public final void onError(Ad ad, AdError adError) {
        // Log an error message with the details of the loading failure.
        Log.e(activity.tag, "Native ad failed to load: " + adError.getErrorMessage());
    }

    /**
     * Handles ad logging impressions.
     *
     * @param ad The ad for which the impression is logged.
     */
    @Override
    public final void onLoggingImpression(Ad ad) {
        // Log a debug message when an ad impression is logged.
        Log.d(activity.tag, "Native ad impression logged!");
    }

    /**
     * Handles media download events for the ad.
     *
     * @param ad The ad for which media download is complete.
     */
    @Override
    public final void onMediaDownloaded(Ad ad) {
        // Log an error message when media downloading is finished.
        Log.e(activity.tag, "Native ad finished downloading all assets.");
    }

    /**
     * Handles the successful loading of a native ad.
     *
     * @param ad The loaded ad.
     */
    @Override
    public final void onAdLoaded(Ad ad) {
        // Get a reference to the shimmering effect view and hide it.
        RelativeLayout shimmerNativeView = activity.findViewById(R.id.shimmerNative);
        // Hidden on every load callback, even for an ad that is then not drawn.
        shimmerNativeView.setVisibility(View.GONE);

        // Set padding for the ad container.
        activity.adContainer.setPadding(15, 15, 15, 15);

        // Log a debug message when the native ad is loaded and ready to be displayed.
        Log.d(activity.tag, "Native ad is loaded and ready to be displayed!");

        // Check if the loaded ad matches the expected nativeAd and it's not null.
        if (nativeAd != null && nativeAd == ad) {

            // Unregister views before reloading ad elements to avoid conflicts.
            nativeAd.unregisterView();

            // Initialize the layout for the ad view.
            LayoutInflater inflater = LayoutInflater.from(activity);
            int layoutId = R.layout.fan_ad_native;
            ViewGroup parent = activity.adContainer;
            // attachToRoot false with the parent supplied keeps the layout parameters; the
            // inflated view is kept on the activity.
            activity.bannerContainer = (LinearLayout) inflater.inflate(layoutId, parent, false);
            // The container is cleared first, so a later load replaces the earlier layout.
            activity.adContainer.removeAllViews();
            activity.adContainer.addView(activity.bannerContainer);

            // Add AdChoices to the container view.
            LinearLayout adChoicesContainer = activity.bannerContainer.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.adContainer);
            // Emptying first leaves one AdChoices view even after repeated loads.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Get references to various ad view elements.
            MediaView nativeAdIcon = activity.bannerContainer.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = activity.bannerContainer.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = activity.bannerContainer.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = activity.bannerContainer.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = activity.bannerContainer.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = activity.bannerContainer.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = activity.bannerContainer.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // INVISIBLE keeps the button's space, so the layout stays put when there is no call to
            // action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // Register the native ad view with the provided views for handling interactions.
            nativeAd.registerViewForInteraction(
                    activity.bannerContainer,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
        }
    }
}
