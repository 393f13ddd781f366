package app.ads;

import com.selbenex.onlymods.MyApp;

import request.RemoteRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AdsConfigCallback class implements the response listener interface to handle
 * successful responses from a remote request for application configuration.
 */
public final class AdsConfigCallback implements RemoteRequest.SuccessListener {

    /**
     * Handles the successful response from the remote request.
     *
     * @param responseObj The successful response object.
     */
    @Override
    public final void onSuccess(Object responseObj) {
        // Any missing key or wrong type throws JSONException and sets status 2, but fields
        // assigned before that failure keep their new values.
        try {
            // Cast the response object to JSONObject.
            JSONObject response = (JSONObject) responseObj;

            // Extract the "Data" object, then the "AdsController" JSON object.
            JSONObject adsControllerJson = response.getJSONObject("Data").getJSONObject("AdsController");

            // Retrieve configuration values from the "AdsController" JSON object.
            MyApp.oneSignalAppId = adsControllerJson.getString("ONESIGNAL_APP_ID");
            MyApp.privacyPolicyUrl = adsControllerJson.getString("Privacy_Policy");

            MyApp.adsEnabled = adsControllerJson.getBoolean("ShowAds");
            MyApp.adNetwork = adsControllerJson.getString("NetworkAds");
            // Read to require the key; the value is not kept.
            adsControllerJson.getString("NetworkDialog");

            MyApp.ratingDialogEnabled = adsControllerJson.getBoolean("RatingDialog");
            // Read only to require the key.
            adsControllerJson.getBoolean("ForceRating");

            MyApp.maxNativeEnabled = adsControllerJson.getBoolean("ApplovinMax_MyNative");
            MyApp.interstitialEnabled = adsControllerJson.getBoolean("OpenApp_Interstitial");
            adsControllerJson.getBoolean("Hide_Native_Open");

            MyApp.fanBannerId = adsControllerJson.getString("Banner_fan");
            MyApp.fanNativeId = adsControllerJson.getString("Native_fan");
            MyApp.fanInterstitialId = adsControllerJson.getString("Interstitial_fan");
            adsControllerJson.getString("Rewarded_Video_fan");

            MyApp.maxBannerId = adsControllerJson.getString("Banner_Max");
            MyApp.nativeMaxSmallId = adsControllerJson.getString("NativeMax_Small");
            MyApp.nativeMaxMediumId = adsControllerJson.getString("NativeMax_Medium");
            MyApp.maxNativeId = adsControllerJson.getString("NativeMax_Manual");
            MyApp.maxInterstitialId = adsControllerJson.getString("Interstitial_max");
            adsControllerJson.getString("Rewarded_Video_max");

            MyApp.pangleAppId = adsControllerJson.getString("App_ID_Pangle");
            MyApp.pangleBannerSlotId = adsControllerJson.getString("Banner_Pangle");
            MyApp.pangleNativeSlotId = adsControllerJson.getString("Native_Pangle");
            MyApp.pangleInterstitialSlotId = adsControllerJson.getString("Interstitial_Pangle");
            adsControllerJson.getString("Rewarded_Video_Pangle");

            // Taken as a count of milliseconds.
            MyApp.buttonDelayMillis = adsControllerJson.getInt("OpenAppTime");
            // Read only to require the key, as is the value below.
            adsControllerJson.getInt("ButtonsLoadTime");
            adsControllerJson.getInt("InstallTime");

            // Set the configuration status to indicate success.
            MyApp.configStatus = 1;

        } catch (JSONException e) {
            // Handle JSON parsing errors, set the configuration status to indicate an error.
            MyApp.configStatus = 2;
            e.printStackTrace();
        }
    }
}
