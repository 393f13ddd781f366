package app.ads;

import com.selbenex.onlymods.MyApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AdsConfigCallback class implements the response listener interface to handle
 * successful responses from a remote request for application configuration.
 */
public final class AdsConfigCallback implements q2.p.b_2 {

    /**
     * Handles the successful response from the remote request.
     *
     * @param responseObj The successful response object.
     */
    @Override
    public final void a(Object responseObj) {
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
            String preAdsDialog = adsControllerJson.getString("NetworkDialog");

            MyApp.ratingDialogEnabled = adsControllerJson.getBoolean("RatingDialog");
            // Read only to require the key.
            boolean forceRating = adsControllerJson.getBoolean("ForceRating");

            MyApp.applovinMaxNative = adsControllerJson.getBoolean("ApplovinMax_MyNative");
            MyApp.openAppInterstitial = adsControllerJson.getBoolean("OpenApp_Interstitial");
            boolean hideNativeOpen = adsControllerJson.getBoolean("Hide_Native_Open");

            MyApp.bannerFan = adsControllerJson.getString("Banner_fan");
            MyApp.nativeFan = adsControllerJson.getString("Native_fan");
            MyApp.interstitialFan = adsControllerJson.getString("Interstitial_fan");
            String rewardedVideoFan = adsControllerJson.getString("Rewarded_Video_fan");

            MyApp.bannerMax = adsControllerJson.getString("Banner_Max");
            MyApp.nativeMaxSmall = adsControllerJson.getString("NativeMax_Small");
            MyApp.nativeMaxMedium = adsControllerJson.getString("NativeMax_Medium");
            MyApp.nativeMaxManual = adsControllerJson.getString("NativeMax_Manual");
            MyApp.interstitialMax = adsControllerJson.getString("Interstitial_max");
            String rewardedVideoMax = adsControllerJson.getString("Rewarded_Video_max");

            MyApp.appIdPangle = adsControllerJson.getString("App_ID_Pangle");
            MyApp.bannerPangle = adsControllerJson.getString("Banner_Pangle");
            MyApp.nativePangle = adsControllerJson.getString("Native_Pangle");
            MyApp.interstitialPangle = adsControllerJson.getString("Interstitial_Pangle");
            String rewardedVideoPangle = adsControllerJson.getString("Rewarded_Video_Pangle");

            // Taken as a count of milliseconds.
            MyApp.buttonDelayMillis = adsControllerJson.getInt("OpenAppTime");
            // Read only to require the key, as are the two values below.
            int buttonsLoadTime = adsControllerJson.getInt("ButtonsLoadTime");
            int installTime = adsControllerJson.getInt("InstallTime");

            // Set the configuration status to indicate success.
            MyApp.configStatus = 1;

        } catch (JSONException e) {
            // Handle JSON parsing errors, set the configuration status to indicate an error.
            MyApp.configStatus = 2;
            e.printStackTrace();
        }
    }
}
