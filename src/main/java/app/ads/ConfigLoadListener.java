/*
 * Parses the config response into MyApp's static ad settings by reading the AdsController object
 * nested under Data and copying out the network choice, per-network unit IDs, feature flags and
 * the button delay. The calls whose result is dropped still require those keys to exist with the
 * right type, because org.json getters throw JSONException on a missing or mismatched key.
 * MyApp.configStatus becomes 1 only if every read succeeds and 2 if any read throws.
 */
package app.ads;

import com.selbenex.onlymods.MyApp;

import org.json.JSONException;
import org.json.JSONObject;

import request.RemoteRequest;

public final class ConfigLoadListener implements RemoteRequest.SuccessListener{
    @Override
    public void onSuccess(Object res) {
        try {
            // Data and AdsController must both be JSON objects, otherwise getJSONObject throws and
            // the status becomes 2.
            JSONObject jData = ((JSONObject) res).getJSONObject("Data");
            JSONObject jAds = jData.getJSONObject("AdsController");
            MyApp.oneSignalAppId = jAds.getString("ONESIGNAL_APP_ID");
            MyApp.privacyPolicyUrl = jAds.getString("Privacy_Policy");
            MyApp.adsEnabled = jAds.getBoolean("ShowAds");
            MyApp.adNetwork = jAds.getString("NetworkAds");
            jAds.getString("NetworkDialog");// Not used
            MyApp.ratingDialogEnabled = jAds.getBoolean("RatingDialog");
            jAds.getBoolean("ForceRating");// Not used
            MyApp.maxNativeEnabled = jAds.getBoolean("ApplovinMax_MyNative");
            MyApp.interstitialEnabled = jAds.getBoolean("OpenApp_Interstitial");
            jAds.getBoolean("Hide_Native_Open");// Not used

            MyApp.fanBannerId = jAds.getString("Banner_fan");
            MyApp.fanNativeId = jAds.getString("Native_fan");
            MyApp.fanInterstitialId = jAds.getString("Interstitial_fan");
            jAds.getString("Rewarded_Video_fan");// Not used

            MyApp.nativeMaxSmallId = jAds.getString("NativeMax_Small");
            MyApp.nativeMaxMediumId = jAds.getString("NativeMax_Medium");
            MyApp.maxNativeId = jAds.getString("NativeMax_Manual");
            MyApp.maxInterstitialId = jAds.getString("Interstitial_max");
            jAds.getString("Rewarded_Video_max");// Not used

            MyApp.pangleAppId = jAds.getString("App_ID_Pangle");
            MyApp.pangleBannerSlotId = jAds.getString("Banner_Pangle");
            MyApp.pangleNativeSlotId = jAds.getString("Native_Pangle");
            MyApp.pangleInterstitialSlotId = jAds.getString("Interstitial_Pangle");
            jAds.getString("Rewarded_Video_Pangle");// Not used

            MyApp.buttonDelayMillis = jAds.getInt("OpenAppTime");
            jAds.getInt("ButtonsLoadTime");// Not used
            jAds.getInt("InstallTime");// Not used
            // The status is set last, so a reader sees 1 only after every field above has been
            // assigned.
            MyApp.configStatus = 1;
        } catch (JSONException ex) {
            // Fields assigned before the failing key keep their new values, since nothing here
            // rolls them back.
            MyApp.configStatus = 2;
            ex.printStackTrace();
        }
    }
}
