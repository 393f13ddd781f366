// Stand-in for the Pangle SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** A native ad's content: empty texts, no icon, no media, and an empty logo image. */
public final class PAGNativeAdData {
    private final View adLogoView;

    PAGNativeAdData(Context context) {
        adLogoView = new ImageView(context);
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public PAGImageItem getIcon() {
        return null;
    }

    public String getButtonText() {
        return "";
    }

    /** An ImageView. */
    public View getAdLogoView() {
        return adLogoView;
    }

    public View getMediaView() {
        return null;
    }
}
