// Stand-in for the Pangle SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.bytedance.sdk.openadsdk.api.nativeAd;

/** An image of a native ad; the stand-in's ads have none. */
public final class PAGImageItem {
    private final String imageUrl;

    PAGImageItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
