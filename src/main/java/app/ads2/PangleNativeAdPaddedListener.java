/*
 * Builds a Pangle native ad view for PangleAdHelper.loadNative, the same way as
 * PangleNativeAdListener but with padding on the container. It inflates pangle_ad_native, fills it
 * from the ad data and registers its views with the ad. It then replaces the container's content
 * and hides the shimmer placeholder. Load errors are ignored, so the shimmer stays visible.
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

public final class PangleNativeAdPaddedListener implements PAGNativeAdLoadListener {
    public final PangleAdHelper adHelper;
    public final FrameLayout container;

    /**
     * The NativeAdLayout is kept as a plain FrameLayout.
     */
    public PangleNativeAdPaddedListener(PangleAdHelper adHelper, NativeAdLayout container) {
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
        // The view has no parent at inflate time, so the XML root's layout attributes wait until
        // the container adds the view.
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

        // Glide loads the icon only if the image item and its URL are both non-null.
        if (iconUrl != null && iconUrl.getImageUrl() != null) {
            Glide
                    .with(adHelper.activity.getApplicationContext())
                    .load(iconUrl.getImageUrl())
                    .into(icon);
        }

        // Null or empty button text falls back to the tt_native_banner_download string.
        btn.setText(TextUtils.isEmpty(data.getButtonText()) ? adHelper.activity.getApplicationContext().getString(R.string.tt_native_banner_download) : data.getButtonText());
        ImageView logo = (ImageView) data.getAdLogoView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The ad logo fills its holder at match_parent in both directions.
        logoContainer.addView(logo, params);
        // The video holder gets the media view only when the ad provides one.
        if (data.getMediaView()!=null){
            videoContainer.addView(data.getMediaView());
        }

        // Icon and title are passed as click views, and the button as the creative view.
        List<View> clickView = new ArrayList<>();
        clickView.add(icon);
        clickView.add(title);
        List<View> creativeView = new ArrayList<>();
        creativeView.add(btn);
        // The close view is the ad's dislike view.
        pagNativeAd.registerViewForInteraction(
                (ViewGroup) bannerView,
                creativeView,
                clickView,
                close,
                new NativeInteractionListener());
        // Clearing first means a later load replaces the view instead of stacking a second one.
        container.removeAllViews();
        container.addView(bannerView);
        // Padding is in raw pixels, not dp: on a 3x density screen 15 px is 5 dp, and on a 1x
        // screen it is 15 dp. The padding stays on the container across loads.
        container.setPadding(15,15,15,15);

        RelativeLayout shimmerNative = adHelper.activity.findViewById(R.id.shimmerNative);
        shimmerNative.setVisibility(View.GONE);
    }
}
