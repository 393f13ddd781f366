// Stand-in for the Pangle SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.bytedance.sdk.openadsdk.api.banner;

public final class PAGBannerSize {
    public static final PAGBannerSize BANNER_W_320_H_50 = new PAGBannerSize();
    public static final PAGBannerSize BANNER_W_300_H_250 = new PAGBannerSize();

    private PAGBannerSize() {
    }
}
