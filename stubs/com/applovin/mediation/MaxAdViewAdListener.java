// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
