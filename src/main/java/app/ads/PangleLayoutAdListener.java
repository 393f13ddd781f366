/*
 * Renders a loaded Pangle native ad into the NativeAdLayout supplied at construction. It inflates
 * the small Pangle layout without a parent and fills the title, description, icon, button text,
 * logo and optional media from the ad's data. It then registers the views for clicks and
 * dismissal, makes the filled view the layout's only child, and hides the shimmer found through
 * the static Menu.activity. Load errors are ignored.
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
import com.facebook.ads.NativeAdLayout;
import com.selbenex.onlymods.Menu;
import com.selbenex.onlymods.R;

import java.util.ArrayList;
import java.util.List;

import listeners.NativeInteractionListener;

public final class PangleLayoutAdListener implements PAGNativeAdLoadListener{

    public final ModAdapter adapter;
    /**
     * The target is given by the caller instead of being read from the adapter's fanAdLayout.
     */
    public final NativeAdLayout layout;

    public PangleLayoutAdListener(ModAdapter adapter, NativeAdLayout layout) {
        super();
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public final void onAdLoaded(PAGNativeAd nativeAd) {
        PAGNativeAdData nativeAdData = null;
        if(nativeAd!=null) {
            nativeAdData = nativeAd.getNativeAdData();
        }

        // No parent is given, so the view stays detached until it is added to the target layout
        // below.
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
        // Glide loads the icon asynchronously using the application context; if there is no icon
        // or no URL, the view is left as inflated.
        if (icon != null && icon.getImageUrl() != null) {
            Glide.with(adapter.activity.getApplicationContext())
                    .load(icon.getImageUrl())
                    .into(mIcon);
        }
        // TextUtils.isEmpty covers both null and empty, so either falls back to the string
        // resource.
        mCreativeButton.setText(TextUtils.isEmpty(nativeAdData.getButtonText()) ? adapter.activity.getApplicationContext().getString(R.string.tt_native_banner_download) : nativeAdData.getButtonText());
        // The SDK's logo view is stretched to fill the logo area in both directions.
        mLogoLayout.addView(nativeAdData.getAdLogoView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // The media frame stays empty when the ad supplies no media view.
        if (nativeAdData.getMediaView() != null) {
            mMediaView.addView(nativeAdData.getMediaView());
        }

        // Icon and title go into the excluded list while the creative button is the one click
        // view; the dislike view is passed separately.
        List<View> clickExceptList = new ArrayList<>();
        clickExceptList.add(mIcon);
        clickExceptList.add(title);

        List<View> clickViews = new ArrayList<>();
        clickViews.add(mCreativeButton);

        // Registration happens before the view is attached to the layout.
        nativeAd.registerViewForInteraction((ViewGroup) cv, clickViews, clickExceptList, mDislike, new NativeInteractionListener());
        // Added after registration, in place of any earlier view.
        layout.removeAllViews();
        layout.addView(cv);
        RelativeLayout shimmerLayout = Menu.activity.findViewById(R.id.shimmerNativeSmall);
        // Menu.activity must be set for this lookup; the placeholder is hidden only on success.
        shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onError(int code, String message) {

    }
}
