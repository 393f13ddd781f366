// Stand-in for the Meta Audience Network SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
