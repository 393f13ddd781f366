// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.applovin.mediation;

/** A loaded ad; the stand-in's ads carry nothing. */
public interface MaxAd {
}
