/*
 * Entry screen shown before the app's content. When ads are enabled it loads one native ad, picked
 * by MyApp.adNetwork and maxNativeEnabled. It then reveals an open button after a delay; the
 * button's OpenAppClickListener reaches back into this activity's ad helpers to show an
 * interstitial before moving on. A connectivity receiver is attached only while the screen is
 * started, and back press asks for confirmation instead of closing at once.
 */
package com.selbenex.onlymods;

import android.net.ConnectivityManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.Objects;

import app.ads.MainActivityMaxAdListener;
import app.ads.MainActivityNativeAdListener;
import app.ads2.AppLovinAdHelper;
import app.ads2.FacebookAdHelper;
import app.ads2.PangleAdHelper;
import network.ConnectivityReceiver;

public class MainActivity extends AppCompatActivity {
    public MaxAd maxAd;
    public final String tag = "Tag";
    /**
     * The three ad helpers are built during field initialization with this activity;
     * OpenAppClickListener uses them through its activity field.
     */
    public final AppLovinAdHelper appLovinAdHelper = new AppLovinAdHelper(this);
    public final FacebookAdHelper facebookAdHelper = new FacebookAdHelper(this, this);
    public final PangleAdHelper pangleAdHelper = new PangleAdHelper(this);
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public Button openAppButton;
    public LinearLayout bannerContainer;
    public NativeAdLayout adContainer;

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // "yes" finishes the activity and "No" cancels the dialog through ExitCancelListener;
        // setCancelable(true) also lets the back key close the dialog without exiting.
        builder.setTitle("Confirm Exit?")
                .setMessage("Are you sure you want to exit?")
                .setCancelable(true)
                .setPositiveButton("yes", (dialog, which) -> MainActivity.this.finish())
                .setNegativeButton("No", new ExitCancelListener())
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // With ads disabled no ad view is looked up or loaded, and the method goes straight to the
        // open button.
        if(MyApp.adsEnabled) {
            adContainer = findViewById(R.id.native_ad_container);
            adContainer.setBackgroundColor(getResources().getColor(R.color.background));

            // Objects.equals tolerates a null adNetwork: "max" and "fan" get their own branches,
            // and any other value, null included, falls to the Pangle helper.
            if (Objects.equals(MyApp.adNetwork, "max")) {
                // maxNativeEnabled chooses between a native ad loaded here and the helper's own
                // native load; the two container ids differ only in letter case.
                if(MyApp.maxNativeEnabled) {
                    FrameLayout nativeAdContainer = findViewById(R.id.native_Ad_Container);
                    MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(MyApp.maxNativeId, this);
                    // The listener gets the loader and the container so it can place the ad when
                    // it arrives; it is attached before loadAd so no callback is missed.
                    nativeAdLoader.setNativeAdListener(new MainActivityMaxAdListener(this, nativeAdLoader, nativeAdContainer));

                    // Maps each part of the native ad to a view id in the max_ad_native layout,
                    // which MaxNativeAdView inflates with this binder.
                    MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_ad_native)
                            .setTitleTextViewId(R.id.title_text_view)
                            .setBodyTextViewId(R.id.body_text_view)
                            .setIconImageViewId(R.id.icon_image_view)
                            .setMediaContentViewGroupId(R.id.media_view_container)
                            .setAdvertiserTextViewId(R.id.advertiser_textView)
                            .setOptionsContentViewGroupId(R.id.ad_options_view)
                            .setCallToActionButtonId(R.id.cta_button)
                            .build();
                    MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, this);

                    nativeAdLoader.loadAd(nativeAdView);
                } else {
                    FrameLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
                    appLovinAdHelper.loadNative(nativeAdContainer);
                }

            } else if (Objects.equals(MyApp.adNetwork, "fan")) {
                NativeAd nativeAd = new NativeAd(this, MyApp.fanNativeId);

                // The listener receives this activity and the NativeAd itself, and is attached
                // through the load config before loadAd starts the request.
                MainActivityNativeAdListener nativeAdListener = new MainActivityNativeAdListener(this, nativeAd);

                NativeAd.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build();

                nativeAd.loadAd(loadAdConfig);
            } else {
                // The Pangle path renders into adContainer, the NativeAdLayout looked up above.
                pangleAdHelper.loadNative(adContainer);
            }
        }


        openAppButton = findViewById(R.id.btn_open_app);
        // The no-argument Handler posts to this thread's looper, the main thread in onCreate, so
        // the button appears after MyApp.buttonDelayMillis (500 ms by default); the click listener
        // is attached at once.
        Handler handler = new Handler();
        handler.postDelayed(() -> openAppButton.setVisibility(View.VISIBLE), MyApp.buttonDelayMillis);

        openAppButton.setOnClickListener(new OpenAppClickListener(this));

    }

    @Override
    public void onStart() {
        // Registered in onStart and unregistered in onStop, so the receiver listens only while
        // visible; the calls must stay paired because unregistering a receiver that isn't
        // registered throws.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
        super.onStart();
    }

    @Override
    public void onStop() {
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }

}
