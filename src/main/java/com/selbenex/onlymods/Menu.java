/*
 * Main list screen. It loads a banner for the configured ad network, lists items through
 * ModAdapter, and wires the action-bar buttons for rating, privacy policy and sharing. Each
 * onCreate rebuilds two static dialogs. ShowRatingDialogListener shows the rating dialog;
 * DismissRatingDialogListener or choosing a rating closes it. A connectivity receiver is
 * registered while the screen is started.
 */
package com.selbenex.onlymods;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.ads.ModAdapter;
import app.ads2.AppLovinAdHelper;
import app.ads2.FacebookAdHelper;
import app.ads2.PangleAdHelper;
import network.ConnectivityReceiver;

public class Menu extends AppCompatActivity {

    public RecyclerView itemList;
    /**
     * Both dialogs are static and replaced on every onCreate; the rating dialog listeners reach
     * ratingDialog through this class, so they depend on a Menu having been created.
     */
    public static Dialog myDialog;
    public static Dialog ratingDialog;
    /**
     * Set in onCreate, so it holds the most recently created Menu, shared by every instance.
     */
    public static Menu activity;
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public ImageView rateButton;
    public ImageView privacyButton;
    public ImageView shareButton;
    public final AppLovinAdHelper appLovinAdHelper = new AppLovinAdHelper(this);
    public final FacebookAdHelper facebookAdHelper = new FacebookAdHelper(this, this);
    public final PangleAdHelper pangleAdHelper = new PangleAdHelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        activity = this;

        findViewById(R.id.shimmerNative);
        // The same container receives whichever banner the branch below loads.
        RelativeLayout bannerContainer = findViewById(R.id.adView);

        if(MyApp.adsEnabled) {
            // "max" and "fan" select their helpers; any other value, null included, uses Pangle.
            if (Objects.equals(MyApp.adNetwork, "max")) {
                appLovinAdHelper.loadBanner(bannerContainer);
            } else if (Objects.equals(MyApp.adNetwork, "fan")) {
                facebookAdHelper.loadBanner(bannerContainer);
            } else pangleAdHelper.loadBanner(bannerContainer);
        }

        itemList = findViewById(R.id.itemList);
        // Tells RecyclerView that adapter changes don't alter the list's own size, so it can skip
        // re-measuring itself.
        itemList.setHasFixedSize(true);
        itemList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The adapter shows the shared static MyApp.contentList, which the startup requests fill.
        // It may still be empty when this screen opens.
        ModAdapter adapter = new ModAdapter(this, this, MyApp.contentList);
        itemList.setAdapter(adapter);


        myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.my_dialog);
        // Both dialogs span the full screen width, wrap their content height and use the
        // DialogAnimation style for their window transitions.
        myDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        myDialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = myDialog.getWindow().getAttributes();
        layoutParams.windowAnimations = R.style.DialogAnimation;

        ratingDialog = new Dialog(this);
        ratingDialog.setContentView(R.layout.rating_dialog);
        ratingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Back and outside taps can't close the rating dialog; it closes through its cancel button
        // or by picking a rating below.
        ratingDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams2 = ratingDialog.getWindow().getAttributes();
        layoutParams2.windowAnimations = R.style.DialogAnimation;

        rateButton = findViewById(R.id.actionbar_rate);
        rateButton.setVisibility(View.VISIBLE);
        rateButton.setOnClickListener(new ShowRatingDialogListener());

        privacyButton = findViewById(R.id.actionbar_privacy);
        privacyButton.setVisibility(View.VISIBLE);
        privacyButton.setOnClickListener(v -> startActivity(new Intent(Menu.this, PrivacyPolicy.class)));

        shareButton = findViewById(R.id.actionbar_info);
        // The info slot of the action bar is reused as a share button by swapping its icon.
        shareButton.setImageDrawable(getDrawable(R.drawable.ic_baseline_share_24));
        shareButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The store link is built from getPackageName(), so it follows the installed
            // application id.
            intent.putExtra(Intent.EXTRA_TEXT, "Download this Amazing App!\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
            intent.setType("text/plain");
            startActivity(intent);
        });

        Button cancelRatingButton = ratingDialog.findViewById(R.id.btn_rt_cancel);
        cancelRatingButton.setOnClickListener(new DismissRatingDialogListener());

        RatingBar rateBar = ratingDialog.findViewById(R.id.ratingBar);
        rateBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // The cast truncates the float rating: 4.5 becomes 4 and opens the store, while 0.5
            // becomes 0, matches no case and leaves the dialog open.
            int count = (int) rating;
            switch (count) {
                case 4:
                case 5:
                    // The market: URI is tried first; if no app handles it,
                    // ActivityNotFoundException switches to the web store page.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException activityNotFoundException) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                // No break follows the 4 and 5 cases, so after opening the store execution falls
                // through here and dismisses the dialog; ratings 1 to 3 only dismiss it.
                case 1:
                case 2:
                case 3:
                    ratingDialog.dismiss();

            }
        });
    }

    @Override
    public void onStart() {
        // Registered in onStart and unregistered in onStop, so the receiver listens only while the
        // screen is started; the two calls must stay paired.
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
