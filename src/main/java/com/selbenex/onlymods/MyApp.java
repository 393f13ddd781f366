/*
 * Application that runs once per process before any activity. It starts the ad SDKs and the push
 * messaging SDK, and uses a local database to decide whether this is the first launch. It then
 * sends three uncached network requests whose callbacks receive the results, and registers a
 * notification channel. Its public static fields serve as process-wide settings and state read by
 * every screen, such as adNetwork, adsEnabled, firstLaunch and the three status ints that Splash
 * polls.
 */
package com.selbenex.onlymods;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import request.RemoteRequest;

import app.ads.AdsConfigCallback;
import app.ads.AdsConfigErrorCallback;
import app.ads.ContentErrorCallback;
import app.ads.ContentListCallback;
import app.ads.DownloadDatabase;
import app.ads.ModListCallback;
import app.ads.ModListErrorCallback;

public class MyApp extends Application {
    /**
     * The config and catalog document that the three startup requests GET.
     */
    public static String configUrl = "http://127.0.0.1:8080/config.json";
    public static String oneSignalAppId = "YOUR_ONESIGNAL_APP_ID";
    public static String privacyPolicyUrl = "https://privacy.example/privacy-policy";
    public static boolean adsEnabled = true;
    /**
     * Ad provider for every screen: "max", "fan", or any other value for Pangle.
     */
    public static String adNetwork = "max";
    public static boolean bannerEnabled = false;
    public static boolean maxNativeEnabled = true;
    public static boolean interstitialEnabled = false;
    public static boolean ratingDialogEnabled = false;
    public static String fanInterstitialId = "YOUR_FAN_INTERSTITIAL_ID";
    public static String fanNativeId = "YOUR_FAN_NATIVE_ID";
    public static String fanBannerId = "YOUR_FAN_BANNER_ID";
    public static String maxInterstitialId = "YOUR_MAX_INTERSTITIAL_ID";
    public static String maxBannerId = "YOUR_MAX_BANNER_ID";
    public static String maxRewardedId = "YOUR_MAX_REWARDED_ID";
    public static String maxNativeId = "YOUR_MAX_NATIVE_ID";
    public static String nativeMaxSmallId = "YOUR_MAX_NATIVE_SMALL_ID";
    public static String nativeMaxMediumId = "YOUR_MAX_NATIVE_MEDIUM_ID";
    public static String maxAppOpenId = "YOUR_MAX_APP_OPEN_ID";
    public static String pangleAppId = "YOUR_PANGLE_APP_ID";
    public static String pangleInterstitialSlotId = "YOUR_PANGLE_INTERSTITIAL_SLOT_ID";
    public static String pangleNativeSlotId = "YOUR_PANGLE_NATIVE_SLOT_ID";
    public static String pangleBannerSlotId = "YOUR_PANGLE_BANNER_SLOT_ID";
    /**
     * Milliseconds MainActivity waits before showing its open button.
     */
    public static int buttonDelayMillis = 500;
    /**
     * Set in onCreate: 0 when the open table was empty at this start, 1 when it had a row.
     */
    public static int firstLaunch = 0;
    /**
     * Built during field initialization with this Application as context, and used for the
     * first-launch check.
     */
    public final DownloadDatabase databaseHelper = new DownloadDatabase(this);
    /**
     * Static lists shared across screens; Menu passes contentList to its adapter.
     */
    public static final ArrayList contentList = new ArrayList();
    public static final ArrayList cachedList = new ArrayList();
    /**
     * Splash treats all three status ints equal to 1 as ready to move on; 0 is their start value.
     */
    public static int configStatus = 0;
    public static int contentListStatus = 0;
    public static int modListStatus = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize the Applovin SDK
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // SdkInitListener ignores the result, and onCreate continues without waiting for the SDK.
        AppLovinSdk.initializeSdk(this, new SdkInitListener());

        AudienceNetworkAds.initialize(this);

        // Initialize the Pangle SDK
        PAGSdk.init(this, new PAGConfig.Builder()
                        .appId(pangleAppId)
                        .appIcon(R.mipmap.ic_launcher_round)
                        .debugLog(true)
                        .build(),
                new PagInitCallback());

        // First-launch check: the first column of every row in the open table is collected, so an
        // empty list means no earlier start wrote a row.
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM open", null);
        List<String> count = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String name = cursor.getString(0);
                count.add(name);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // On a first start one open row (code 1) and one rating row (rate 0) are inserted, so the
        // next process start finds a row and sets firstLaunch to 1; each writable handle is closed
        // right after its insert.
        if (count.isEmpty()) {
            firstLaunch = 0;
            SQLiteDatabase openDb = databaseHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("code", 1);
            openDb.insert("open", null, values);
            openDb.close();

            SQLiteDatabase ratingDb = databaseHelper.getWritableDatabase();
            ContentValues ratingValues = new ContentValues();
            ratingValues.put("rate", 0);
            ratingDb.insert("rating",null, ratingValues);
            ratingDb.close();

        } else {
            firstLaunch = 1;
        }

        //OneSignal Initialization
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(oneSignalAppId);

        // Each request has its own Volley queue, and setShouldCache(false) makes every start fetch
        // fresh data; the three run independently and can complete in any order.
        RequestQueue requestQueue = Volley.newRequestQueue(MyApp.this);
        RemoteRequest adsRequest = new RemoteRequest(
                new AdsConfigCallback(),
                new AdsConfigErrorCallback());
        adsRequest.setShouldCache(false);
        requestQueue.add(adsRequest);

        // ContentListCallback gets this Application and a second DownloadDatabase helper, separate
        // from databaseHelper.
        DownloadDatabase databaseHelp = new DownloadDatabase(MyApp.this);
        RequestQueue contentQueue = Volley.newRequestQueue(MyApp.this);
        RemoteRequest contentRequest = new RemoteRequest(
                new ContentListCallback(MyApp.this, databaseHelp),
                new ContentErrorCallback());
        contentRequest.setShouldCache(false);
        contentQueue.add(contentRequest);

        RequestQueue modListQueue = Volley.newRequestQueue(MyApp.this);
        RemoteRequest modListRequest = new RemoteRequest(
                new ModListCallback(),
                new ModListErrorCallback());
        modListRequest.setShouldCache(false);
        modListQueue.add(modListRequest);

        // Notification channels exist only from Android O (API 26), so older versions skip this
        // block; creating a channel whose id already exists adds no duplicate.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "channel";
            String channelName = "channel";
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            String description = "description";
            chan.setDescription(description);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(chan);
        }
    }
}
