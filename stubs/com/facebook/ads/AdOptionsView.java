// Stand-in for the Meta Audience Network SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A native ad's options icon: an empty view. */
public class AdOptionsView extends View {
    /**
     * Empty here, unlike Meta's, which shows the AdChoices icon.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
