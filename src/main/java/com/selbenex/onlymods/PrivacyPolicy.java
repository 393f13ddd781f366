/*
 * Screen that shows the page at MyApp.privacyPolicyUrl in a WebView under a banner chosen by
 * MyApp.adNetwork. A progress bar is hidden once the page finishes loading. The action bar gets a
 * fixed title and a close icon that acts as back, and a connectivity receiver is registered only
 * while the screen is started.
 */
package com.selbenex.onlymods;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.ads2.AppLovinAdHelper;
import app.ads2.FacebookAdHelper;
import app.ads2.PangleAdHelper;
import network.ConnectivityReceiver;

public class PrivacyPolicy extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public TextView titleText;
    public ImageView closeButton;
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public final AppLovinAdHelper appLovinAdHelper = new AppLovinAdHelper(this);
    public final FacebookAdHelper facebookAdHelper = new FacebookAdHelper(this, this);
    public final PangleAdHelper pangleAdHelper = new PangleAdHelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        RelativeLayout bannerContainer = findViewById(R.id.adView);

        // "max" and "fan" select their helpers; any other value, null included, uses Pangle.
        if(MyApp.adsEnabled){
            if (Objects.equals(MyApp.adNetwork, "max")) {
                appLovinAdHelper.loadBanner(bannerContainer);
            } else if (Objects.equals(MyApp.adNetwork, "fan")) {
                facebookAdHelper.loadBanner(bannerContainer);
            } else {
                pangleAdHelper.loadBanner(bannerContainer);
            }
        }

        webView = findViewById(R.id.web_view);
        // A WebViewClient keeps link navigation inside this WebView instead of handing it to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(MyApp.privacyPolicyUrl);

        progressBar = findViewById(R.id.progressBarP);
        // Replaces the client set above. Callbacks arrive later on the main thread, after
        // progressBar has been assigned, and any page finishing hides the bar.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }});

        titleText = findViewById(R.id.actionbar_text);
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setText("Privacy Policy");
        // The action bar's info slot is reused as a close button by swapping its icon.
        closeButton = findViewById(R.id.actionbar_info);
        closeButton.setImageDrawable(getDrawable(R.drawable.ic_baseline_close_24));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so closing behaves the same as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onStart() {
        // Registered in onStart and unregistered in onStop; the two calls must stay paired, since
        // unregistering a receiver that isn't registered throws.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
        super.onStart();
    }

    @Override
    public void onStop() {
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
