/*
 * Feeds a RecyclerView in which ad rows alternate with mod rows: each ad row shows the shimmer
 * layout and is followed by up to two mod rows. Binding a mod row sets its title and image and
 * attaches its click listener. When ads are enabled, every mod-row bind also starts a new native
 * ad load on the network chosen by MyApp.adNetwork: "max", "fan", or Pangle for any other value.
 * The listeners write back into this adapter's public fields maxAd, fanAdLayout and adView, and
 * they put ad views into containers found in the activity, not into the ad rows. buildMaxAdView
 * supplies the custom view for one of the two MAX paths.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.selbenex.onlymods.MyApp;
import com.selbenex.onlymods.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.DownloadItem;

public final class ModAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final Activity activity;
    public final Context context;
    /**
     * The newest MAX ad; the MAX listeners destroy the held one before replacing it.
     */
    public MaxAd maxAd;
    /**
     * Container found in the activity. It is set here before a Pangle request and by the Audience
     * Network listeners, and then filled by them.
     */
    public NativeAdLayout fanAdLayout;
    public final String logTag = "Tag";
    /**
     * Root of the inflated Audience Network ad view, set by the Audience Network listeners.
     */
    public LinearLayout adView;
    /**
     * One entry per ad row seen so far.
     */
    public final ArrayList adSlots = new ArrayList();
    /**
     * Each entry is cast to DownloadItem when its row is bound.
     */
    public final List<Object> items;
    /**
     * The mod row bound most recently; every mod-row bind overwrites it.
     */
    public MenuItemViewHolder holder;
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 comes from getItemViewType for ad positions and gets the shimmer placeholder
        // layout.
        if(viewType == 1){
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View layoutView = inflater.inflate(R.layout.shimmer_native_small, parent, false);
            return new NativeAdViewHolder(layoutView);
        }else{
            return new MenuItemViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }
    }
    public ModAdapter(Activity activity, Context context, ArrayList items)
    {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }
    @Override
    public final int getItemCount() {
        // One ad row leads each pair of mod rows.
        return items.size() + (items.size() + 1) / 2;
    }
    // Every third row, starting with the first, is an ad slot.
    @Override
    public final int getItemViewType(int position){
        // Positions 0, 3, 6 and so on return 1; every other position returns 0.
        if(position % 3 == 0){
            return 1;
        }else{
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(@SuppressLint("RecyclerView") RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        switch(viewType) {
            case 0:
                holder = (MenuItemViewHolder) viewHolder;
                // Skip the ad slots that come before this row.
                int adjustedPosition = position - (position / 3) - 1;
                DownloadItem item = (DownloadItem) items.get(adjustedPosition);
                holder.title.setText(item.title);
                Glide.with(context).load(item.image).into(holder.image);

                // A new loader or request is created on every bind of a mod row, not once per
                // adapter.
                if (MyApp.adsEnabled) {
                    // Objects.equals tolerates null, so a null adNetwork falls through to the
                    // Pangle branch.
                    if (Objects.equals(MyApp.adNetwork, "max")) {
                        if (MyApp.maxNativeEnabled) {
                            FrameLayout nativeAdContainer = activity.findViewById(R.id.native_Ad_Container);
                            MaxNativeAdLoader shimmerNativeAdLoader = new MaxNativeAdLoader(MyApp.maxNativeId, context);
                            shimmerNativeAdLoader.setNativeAdListener(new MaxShimmerAdListener(this, shimmerNativeAdLoader, nativeAdContainer));
                            // Loads into the app's own view from buildMaxAdView. The else branch
                            // below passes no view, uses a different ad unit id and fills a
                            // different container.
                            shimmerNativeAdLoader.loadAd(buildMaxAdView());
                        } else {
                            FrameLayout nativeAdContainer = activity.findViewById(R.id.nativeAdContainer);
                            MaxNativeAdLoader adapterNativeAdLoader = new MaxNativeAdLoader(MyApp.nativeMaxSmallId, context);
                            adapterNativeAdLoader.setNativeAdListener(new MaxInlineAdListener(this, adapterNativeAdLoader, nativeAdContainer));
                            adapterNativeAdLoader.loadAd();
                        }
                    } else if (Objects.equals(MyApp.adNetwork, "fan")) {
                        NativeAd  nativeAd = new NativeAd(context, MyApp.fanNativeId);
                        FanListAdListener nativeAdListener = new FanListAdListener(this, nativeAd);
                        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
                    } else {
                        // Assigned before the request because PangleListAdListener adds its view
                        // into fanAdLayout.
                        fanAdLayout = activity.findViewById(R.id.native_ad_container);
                        PAGNativeRequest request = new PAGNativeRequest();
                        PAGNativeAd.loadAd(MyApp.pangleNativeSlotId, request, new PangleListAdListener(this));
                    }
                }

                // The listener gets adjustedPosition, the index into items, rather than the
                // adapter position.
                holder.itemLayout.setOnClickListener(new MenuItemClickListener(this, item, adjustedPosition));
            break;

            case 1:
                // position / 3 is the slot index, 0 for position 0 and 1 for position 3. A null is
                // appended when the list is no longer than that index.
                if(adSlots.size() > (position / 3)){
                    View ad = (View) adSlots.get(position / 3);
                }
                else{
                    adSlots.add(null);
                }
            break;
        }
    }

    public final MaxNativeAdView buildMaxAdView() {
        // Maps each id in max_ad_native_small to an ad asset. Each call builds a new view, so each
        // load gets its own.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_ad_native_small)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        return new MaxNativeAdView(binder, context);
    }
}
