/*
 * Renders one Audience Network native ad for the menu screen, using the same steps and layout as
 * the list listener. The shimmer placeholder and the ad container are looked up through the static
 * Menu.activity rather than the adapter's activity. Inflation still uses the adapter's context,
 * and the results still land in the adapter's shared fanAdLayout and adView fields. All other
 * callbacks only log under the adapter's log tag. A later successful load replaces both the
 * container's contents and those fields.
 */
package app.ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.selbenex.onlymods.Menu;
import com.selbenex.onlymods.R;

import java.util.ArrayList;

public final class FanMenuAdListener implements NativeAdListener {

    /**
     * The instance compared against the callback's ad; any other ad is ignored.
     */
    public final NativeAd nativeAd;
    public final ModAdapter adapter;

    public FanMenuAdListener(ModAdapter adapter, final NativeAd nativeAd) {
        super();
        this.adapter = adapter;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onMediaDownloaded(final Ad ad) {
        Log.e(adapter.logTag, "Native ad finished downloading all assets.");
    }

    @Override
    public final void onLoggingImpression(final Ad ad) {
        Log.d(adapter.logTag, "Native ad impression logged!");
    }

    @Override
    public final void onError(final Ad ad, AdError error) {
        Log.e(adapter.logTag, "Native ad failed to load: " + error.getErrorMessage());
    }

    @Override
    public final void onAdClicked(final Ad ad) {
        Log.d(adapter.logTag, "Native ad clicked!");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Menu.activity must already be set, or this lookup has no activity to search.
        RelativeLayout shimmerLayout = Menu.activity.findViewById(R.id.shimmerNativeSmall);
        shimmerLayout.setVisibility(View.GONE);
        Log.d(adapter.logTag, "Native ad is loaded and ready to be displayed!");
        // Reference identity, not equality: the placeholder is already hidden even when this
        // returns early.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }

        // Clears the previous registration so the views can be registered again at the end.
        nativeAd.unregisterView();
        // Find the Ad Container
        adapter.fanAdLayout = Menu.activity.findViewById(
                R.id.native_ad_container);
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(adapter.context);
        // Inflate the Ad view.
        adapter.adView = (LinearLayout) inflater.inflate(
                R.layout.fan_ad_native_small, adapter.fanAdLayout, false);
        // Cleared first, so a later load replaces the earlier ad view.
        adapter.fanAdLayout.removeAllViews();
        adapter.fanAdLayout.addView(adapter.adView);
        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adapter.adView.findViewById(R.id.ad_choices_container);
        // Tied to the outer container and put at index 0 of a cleared holder, so only one options
        // icon remains after repeated loads.
        AdOptionsView adOptionsView = new AdOptionsView(adapter.context, nativeAd, adapter.fanAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adapter.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adapter.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adapter.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adapter.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adapter.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adapter.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adapter.adView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the row's layout stable when there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction()
                ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Title and button are the only views given to the SDK as click targets.
        ArrayList<View> clickables = new ArrayList<>();
        clickables.add(nativeAdTitle);
        clickables.add(nativeAdCallToAction);

        // Called last, after every view is filled and attached to the container.
        nativeAd.registerViewForInteraction(adapter.adView, nativeAdMedia, nativeAdIcon, clickables);
    }

}
