// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayed(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
