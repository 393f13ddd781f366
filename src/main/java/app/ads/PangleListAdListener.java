/*
 * Renders a loaded Pangle native ad into the adapter's fanAdLayout, which ModAdapter assigns just
 * before it starts the request. It inflates the small Pangle layout and fills the title,
 * description, icon, button text, logo and optional media from the ad's data. It then registers
 * the views for clicks and dismissal, replaces the container's children with the new view, and
 * hides the shimmer found through the adapter's activity. Load errors are ignored.
 */
package app.ads;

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
import com.selbenex.onlymods.R;

import java.util.ArrayList;
import java.util.List;

import listeners.NativeInteractionListener;

public final class PangleListAdListener implements PAGNativeAdLoadListener{

    public final ModAdapter adapter;

    public PangleListAdListener(ModAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded(PAGNativeAd nativeAd) {
        PAGNativeAdData nativeAdData = null;
        if(nativeAd!=null) {
            nativeAdData = nativeAd.getNativeAdData();
        }

        // Inflated without a parent; it is attached to the adapter's container after registration.
        View cv = LayoutInflater.from(adapter.activity).inflate(R.layout.pangle_ad_native_small, null);
        TextView title = cv.findViewById(R.id.ad_title);
        TextView description = cv.findViewById(R.id.ad_desc);
        ImageView mIcon = cv.findViewById(R.id.ad_icon);
        ImageView mDislike = cv.findViewById(R.id.ad_dislike);
        TextView mCreativeButton = cv.findViewById(R.id.creative_btn);
        RelativeLayout mLogoLayout = cv.findViewById(R.id.ad_logo);
        FrameLayout mMediaView = cv.findViewById(R.id.ad_video);

        title.setText(nativeAdData.getTitle());
        description.setText(nativeAdData.getDescription());
        PAGImageItem icon = nativeAdData.getIcon();
        // The icon is loaded asynchronously through Glide, and only when both the item and its URL
        // are present.
        if (icon != null && icon.getImageUrl() != null) {
            Glide.with(adapter.activity.getApplicationContext())
                    .load(icon.getImageUrl())
                    .into(mIcon);
        }
        // A null or empty button text falls back to the string resource.
        mCreativeButton.setText(TextUtils.isEmpty(nativeAdData.getButtonText()) ? adapter.activity.getApplicationContext().getString(R.string.tt_native_banner_download) : nativeAdData.getButtonText());
        mLogoLayout.addView(nativeAdData.getAdLogoView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // Media is optional; without it the frame stays empty.
        if (nativeAdData.getMediaView() != null) {
            mMediaView.addView(nativeAdData.getMediaView());
        }
        // Icon and title are excluded from clicks, and only the creative button acts as a click
        // view.
        List<View> clickExceptList = new ArrayList<>();
        clickExceptList.add(mIcon);
        clickExceptList.add(title);

        List<View> clickViews = new ArrayList<>();
        clickViews.add(mCreativeButton);

        nativeAd.registerViewForInteraction((ViewGroup) cv, clickViews, clickExceptList, mDislike, new NativeInteractionListener());
        // Relies on fanAdLayout having been set by ModAdapter before the load; clearing keeps one
        // ad view there.
        adapter.fanAdLayout.removeAllViews();
        adapter.fanAdLayout.addView(cv);
        // The shimmer is hidden after the ad view is attached.
        RelativeLayout shimmerLayout = adapter.activity.findViewById(R.id.shimmerNativeSmall);
        shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * Empty, so on a failed load the placeholder remains visible.
     */
    @Override
    public final void onError(int code, String message) {

    }
}
