/*
 * Builds a Pangle native ad view when a load succeeds. It inflates the pangle_ad_native layout and
 * fills the title, description, icon, button text, ad logo and media view from the ad data. It
 * registers the views with the ad for interaction, replaces the container's content with the new
 * view, and hides the activity's shimmer placeholder. On error it does nothing, so the shimmer
 * stays shown.
 */
package app.ads2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.facebook.ads.NativeAdLayout;
import com.selbenex.onlymods.R;

import listeners.NativeInteractionListener;

import java.util.ArrayList;
import java.util.List;

public final class PangleNativeAdListener implements PAGNativeAdLoadListener {
    public final PangleAdHelper adHelper;
    public final FrameLayout container;

    /**
     * container is a NativeAdLayout held as a FrameLayout, which is all this class needs from it.
     */
    public PangleNativeAdListener(PangleAdHelper adHelper, NativeAdLayout container) {
        this.adHelper = adHelper;
        this.container = container;
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onAdLoaded(Object ad) {
        PAGNativeAd pagNativeAd = (PAGNativeAd) ad;
        PAGNativeAdData data = pagNativeAd != null ? pagNativeAd.getNativeAdData() : null;
        // The layout is inflated with no parent, so the XML root's layout attributes are not
        // applied until the view is added to the container.
        View bannerView = LayoutInflater.from(adHelper.activity).inflate(R.layout.pangle_ad_native, null);
        TextView title = bannerView.findViewById(R.id.ad_title);
        TextView desc = bannerView.findViewById(R.id.ad_desc);
        ImageView icon = bannerView.findViewById(R.id.ad_icon);
        ImageView close = bannerView.findViewById(R.id.ad_dislike);
        TextView btn = bannerView.findViewById(R.id.creative_btn);
        RelativeLayout logoContainer = bannerView.findViewById(R.id.ad_logo);
        FrameLayout videoContainer = bannerView.findViewById(R.id.ad_video);
        title.setText(data.getTitle());
        desc.setText(data.getDescription());
        PAGImageItem iconUrl = data.getIcon();

        // Glide loads the icon only when both the image item and its URL are present; otherwise
        // the ImageView keeps what the layout gave it.
        if (iconUrl != null && iconUrl.getImageUrl() != null) {
            Glide
                    .with(adHelper.activity.getApplicationContext())
                    .load(iconUrl.getImageUrl())
                    .into(icon);
        }

        // isEmpty covers both null and "" button text, so either one falls back to the
        // tt_native_banner_download string.
        btn.setText(TextUtils.isEmpty(data.getButtonText()) ? adHelper.activity.getApplicationContext().getString(R.string.tt_native_banner_download) : data.getButtonText());
        // The ad logo view is cast to ImageView and fills its holder in both directions.
        ImageView logo = (ImageView) data.getAdLogoView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        logoContainer.addView(logo, params);
        // The media view is optional; without it the video holder stays empty.
        if (data.getMediaView()!=null){
            videoContainer.addView(data.getMediaView());
        }

        // Icon and title are passed as click views, the button as the creative view, and the close
        // image as the dislike view.
        List<View> clickView = new ArrayList<>();
        clickView.add(icon);
        clickView.add(title);
        List<View> creativeView = new ArrayList<>();
        creativeView.add(btn);
        pagNativeAd.registerViewForInteraction(
                (ViewGroup) bannerView,
                creativeView,
                clickView,
                close,
                new NativeInteractionListener());
        // Added after registration; the container is cleared first, so a later load replaces the
        // earlier view.
        container.removeAllViews();
        container.addView(bannerView);

        // The activity's layout must contain shimmerNative, since the lookup result is used
        // without a null check.
        RelativeLayout shimmerNative = adHelper.activity.findViewById(R.id.shimmerNative);
        shimmerNative.setVisibility(View.GONE);
    }
}
