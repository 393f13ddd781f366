/*
 * Wraps an inflated native ad item view for a RecyclerView. The holder keeps nothing beyond the
 * base itemView, so binding code has to find the ad's views again through itemView.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.selbenex.onlymods.R;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public NativeAdViewHolder(View itemView) {
        super(itemView);
        MediaView nativeAdIconView = itemView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = itemView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = itemView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = itemView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = itemView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = itemView.findViewById(R.id.native_ad_call_to_action);
    }
}
