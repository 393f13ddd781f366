// Stand-in for the Meta Audience Network SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
