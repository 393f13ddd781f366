/*
 * AppLovin SDK initialization listener passed in by Splash; it ignores the returned configuration.
 */
package com.selbenex.onlymods;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SplashSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {

    }
}
