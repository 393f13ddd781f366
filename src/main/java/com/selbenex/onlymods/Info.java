/*
 * Shows a help screen titled "How to use?" and, when ads are enabled, loads one ad into the adView
 * container: a banner for MAX or Meta Audience Network, and an MREC for any other network value.
 * The action bar's info icon becomes a close button that runs the same back handling as the system
 * Back key. A ConnectivityReceiver listens for connectivity broadcasts only while the activity is
 * started. onStart registers it and onStop unregisters it, so those two calls must stay paired.
 */
package com.selbenex.onlymods;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.ads2.AppLovinAdHelper;
import app.ads2.FacebookAdHelper;
import app.ads2.PangleAdHelper;

import network.ConnectivityReceiver;

public class Info extends AppCompatActivity {

    public TextView titleText;
    public ImageView closeButton;

    public final AppLovinAdHelper maxAdHelper = new AppLovinAdHelper(this);
    public final FacebookAdHelper facebookAdHelper = new FacebookAdHelper(this, this);
    public final PangleAdHelper pangleAdHelper = new PangleAdHelper(this);

    /**
     * One instance is kept for the activity's lifetime, because unregisterReceiver must receive
     * the same object that was registered.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();

    /**
     * Adds nothing to the default handling; the close button also routes here.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        RelativeLayout bannerAdContainer = findViewById(R.id.adView);

        if (MyApp.adsEnabled) {

            if (Objects.equals(MyApp.adNetwork, "max")) {
                maxAdHelper.loadBanner(bannerAdContainer);

            }else if (Objects.equals(MyApp.adNetwork, "fan")) {
                // If you want to load a Banner ad
                facebookAdHelper.loadBanner(bannerAdContainer);

            } else {
                // Pangle fills the same container with an MREC, so the container's size must suit
                // both banner and MREC formats.
                pangleAdHelper.loadMrecAd(bannerAdContainer);

            }
        }

        titleText = findViewById(R.id.actionbar_text);
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setText("How to use?");

        closeButton = findViewById(R.id.actionbar_info);
        // Reuses the info icon slot as a close icon by swapping its drawable.
        closeButton.setImageDrawable(getDrawable(R.drawable.ic_baseline_close_24));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public final void onStart() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered in onStart, so a stopped activity gets no connectivity broadcasts.
        registerReceiver(connectivityReceiver, intentFilter);
        super.onStart();
    }


    @Override
    public final void onStop() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; onStop always follows a matching onStart, so the registration exists here.
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }

}
