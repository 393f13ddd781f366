// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/** A native ad's view: the binder's layout inflated into it, left as the layout defines it. */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        this(context);
        LayoutInflater.from(context).inflate(binder.layoutId, this, true);
    }

    /** A view with no layout, for MaxNativeAdLoader.loadAd(). */
    MaxNativeAdView(Context context) {
        super(context);
    }
}
