/*
 * Launch screen. It initializes the ad SDKs, then polls MyApp's three status ints with a
 * CountDownTimer and posts SplashNavigator 400 ms after all three read 1. If the timer runs out
 * first, it restarts itself with the same intent, shows a connection toast and sends three fresh
 * uncached requests whose listeners update the shared state. onDestroy ties the timer's life to
 * the screen.
 */
package com.selbenex.onlymods;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.facebook.ads.AudienceNetworkAds;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import request.RemoteRequest;

import app.ads.ConfigLoadErrorListener;
import app.ads.ConfigLoadListener;
import app.ads.ContentListLoader;
import app.ads.ContentLoadErrorListener;
import app.ads.ModListErrorCallback;
import app.ads.ModListResponseHandler;
import app.ads.SplashNavigator;

public class Splash extends AppCompatActivity {
    public CountDownTimer countDownTimer;
    public final static int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //applovin & audience network initialization
        AppLovinSdk.getInstance(this).setMediationProvider("max");

        AppLovinSdk.initializeSdk(this, new SplashSdkInitListener());

        AudienceNetworkAds.initialize(this);

        // Initialize the Pangle SDK
        PAGSdk.init(this, new PAGConfig.Builder()
                        .appId(MyApp.pangleAppId)
                        .appIcon(R.mipmap.ic_launcher_round)
                        .debugLog(true)
                        .build(),
                new SplashPagInitCallback());

        // onTick runs about every 2 seconds and onFinish after about 8 seconds, unless a tick
        // cancels the timer first.
        countDownTimer = new CountDownTimer(8000,2000) {
            @Override
            public void onFinish() {
                // Checked once more at the end in case the flags reached 1 after the last tick.
                if(MyApp.configStatus == 1 && MyApp.contentListStatus == 1 && MyApp.modListStatus == 1) {
                    Handler handler = new Handler();
                    handler.postDelayed(new SplashNavigator(Splash.this), 400);
                } else {
                    // finish() followed by startActivity(getIntent()) replaces this screen with a
                    // new Splash, and overridePendingTransition(0,0) removes the switch animation.
                    finish();
                    startActivity(getIntent());
                    overridePendingTransition(0,0);
                    Toast.makeText(Splash.this, "Please, check your Internet connection and try again!", Toast.LENGTH_SHORT).show();

                    // The retry uses ConfigLoadListener, ContentListLoader and
                    // ModListResponseHandler rather than MyApp's startup callbacks, each with its
                    // own Volley queue and caching off.
                    RequestQueue configQueue = Volley.newRequestQueue(Splash.this);
                    RemoteRequest config = new RemoteRequest(
                            new ConfigLoadListener(),
                            new ConfigLoadErrorListener());
                    config.setShouldCache(false);
                    configQueue.add(config);

                    RequestQueue contentQueue = Volley.newRequestQueue(Splash.this);
                    RemoteRequest contentList = new RemoteRequest(
                            new ContentListLoader(),
                            new ContentLoadErrorListener());
                    contentList.setShouldCache(false);
                    contentQueue.add(contentList);

                    RequestQueue modListQueue = Volley.newRequestQueue(Splash.this);
                    RemoteRequest modListRequest = new RemoteRequest(
                            new ModListResponseHandler(),
                            new ModListErrorCallback());
                    modListRequest.setShouldCache(false);
                    modListQueue.add(modListRequest);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if(MyApp.configStatus == 1 && MyApp.contentListStatus == 1 && MyApp.modListStatus == 1) {
                    // Cancelling before posting keeps onFinish from also running and restarting
                    // the screen once navigation is queued.
                    countDownTimer.cancel();
                    Handler handler = new Handler();
                    handler.postDelayed(new SplashNavigator(Splash.this), 400);
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Leaving the screen stops the timer, so it neither moves on nor restarts the splash.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
