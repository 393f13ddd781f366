// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.applovin.mediation;

/** A load or display error; the stand-in never reports one. */
public interface MaxError {
}
