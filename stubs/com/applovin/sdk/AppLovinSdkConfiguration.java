// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.applovin.sdk;

/** Handed to SdkInitializationListener; carries nothing. */
public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
