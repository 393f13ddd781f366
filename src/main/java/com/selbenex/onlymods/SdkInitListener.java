/*
 * AppLovin SDK initialization listener passed in by MyApp; it ignores the returned configuration.
 */
package com.selbenex.onlymods;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {

    }
}
