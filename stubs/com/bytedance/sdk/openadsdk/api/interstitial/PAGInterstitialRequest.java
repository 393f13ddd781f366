// Stand-in for the Pangle SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
