/*
 * Handles Facebook Audience Network native ad events for a Content screen. When the ad loads, it
 * hides the shimmer placeholder, inflates the fan_ad_native layout into content.nativeAdLayout,
 * fills that layout from the ad's metadata and registers it with the SDK for clicks and
 * impressions. The other callbacks only log under content.tag. The listener writes
 * content.linearLayout, so the activity and this class share that view, and only the NativeAd
 * given to the constructor is rendered.
 */
package app.ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.selbenex.onlymods.Content;
import com.selbenex.onlymods.R;

import java.util.ArrayList;
import java.util.List;

public final class FacebookNativeAdListener implements NativeAdListener {
    public final Content content;
    public final NativeAd nativeAd;

    public FacebookNativeAdListener(Content content, NativeAd nativeAd) {
        this.content = content;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(content.tag, "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(content.tag, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The shimmer is hidden before the identity check, so it disappears even when the callback
        // concerns another ad and nothing is rendered.
        content.findViewById(R.id.shimmerNative).setVisibility(View.GONE);
        Log.d(content.tag, "Native ad is loaded and ready to be displayed!");
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        content.linearLayout = (LinearLayout) LayoutInflater.from(content).inflate(R.layout.fan_ad_native, content.nativeAdLayout, false);
        // nativeAdLayout is cleared first, so a later load replaces the earlier view.
        content.nativeAdLayout.removeAllViews();
        // The layout is inflated with attachToRoot false and added explicitly, so its layout
        // params come from nativeAdLayout without adding it twice.
        content.nativeAdLayout.addView(content.linearLayout);
        LinearLayout adChoicesContainer = content.linearLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(content, nativeAd, content.nativeAdLayout);
        // The choices container is emptied before adding, so only one options view remains after a
        // reload.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = content.linearLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = content.linearLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = content.linearLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = content.linearLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = content.linearLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = content.linearLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = content.linearLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // With no call to action the button becomes INVISIBLE, not GONE, so it keeps its space in
        // the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The text is set even when the button is hidden, so a later visibility change shows
        // current text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Title and call-to-action are the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The SDK fills nativeAdMedia and nativeAdIcon with the ad's images and treats the whole
        // inflated layout as the ad view for impression tracking.
        nativeAd.registerViewForInteraction(
                content.linearLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(content.tag, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(content.tag, "Native ad impression logged!");
    }
}
