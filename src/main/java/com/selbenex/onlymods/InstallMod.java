/*
 * Drives the mod-install screen: onCreate loads one native ad through whichever network MyApp
 * selects, builds four non-cancelable dialogs, wires the action bar, and sets which of three
 * buttons is visible from values stored in the database. The user then moves from the play-mod
 * button (PlayModClickListener, which may demand the rating dialog or an interstitial first) to
 * the install button (InstallClickListener) to the launch button, which opens the game through a
 * URI after an optional interstitial. The listener classes hold this activity and read or change
 * its public fields directly, and both this class and the listeners pick stored rows by
 * Content.position.
 */
package com.selbenex.onlymods;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.List;
import java.util.Objects;

import app.ads.DownloadDatabase;
import app.ads.InstallModMaxAdListener;
import app.ads.InstallModNativeAdListener;
import app.ads2.AppLovinAdHelper;
import app.ads2.FacebookAdHelper;
import app.ads2.PangleAdHelper;
import app.ads2.PangleNativeAdListener;

@SuppressWarnings("all")
public class InstallMod extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    //Action bar view
    public TextView actionBarTitle;
    public ImageView actionBarBack;
    public ImageView actionBarInfo;

    //Database
    public final DownloadDatabase database = new DownloadDatabase(this);
    //Buttons
    public Button playModButton;
    /**
     * onCreate and the listener classes switch the visibility of these three buttons; the launch
     * button is made visible only where the row at Content.position is, or has just been, marked
     * installed.
     */
    public Button installModButton;
    public Button playLaunchButton;
    //Dialogs
    public Dialog ratingDialog;
    /**
     * installingDialog, verifyingDialog and adLoadingDialog share the loading_ad layout and differ
     * only in the text onCreate sets; adLoadingDialog keeps the layout's own text.
     */
    public Dialog installingDialog;
    public Dialog verifyingDialog;
    public Dialog adLoadingDialog;
    //Applovin max ads
    public NativeAdLayout nativeAdLayout;
    /**
     * The ad helpers are built during field initialization with this activity, before onCreate
     * runs, and the click listeners reach them through these fields to show interstitials.
     */
    public final AppLovinAdHelper maxAdHelper = new AppLovinAdHelper(this);
    public MaxAd maxAd;
    //Facebook ads
    public final FacebookAdHelper fanAdHelper = new FacebookAdHelper(this, this);
    //Pangle ads
    public final PangleAdHelper pagAdHelper = new PangleAdHelper(this);

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_mod);

        //Native
        nativeAdLayout = findViewById(R.id.native_ad_container);

        //Ads initialization
        //Native ads
        if (MyApp.adsEnabled) {
            // Objects.equals accepts a null adNetwork; any value other than max or fan, null
            // included, falls through to the Pangle branch.
            if (Objects.equals(MyApp.adNetwork, "max")){
                // With MAX native enabled, the ad renders into a template view built from
                // max_ad_native; otherwise AppLovinAdHelper.loadNative fills a different
                // container.
                if (MyApp.maxNativeEnabled){
                    FrameLayout nativeAdContainer = findViewById(R.id.native_Ad_Container);
                    MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(MyApp.maxNativeId, InstallMod.this);
                    nativeAdLoader.setNativeAdListener(new InstallModMaxAdListener(this, nativeAdLoader, nativeAdContainer));
                    // The binder maps each view id in max_ad_native to an ad asset; loadAd fills
                    // the MaxNativeAdView built from it, and the listener gets the loader and
                    // container to handle the result.
                    MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_ad_native)
                            .setTitleTextViewId(R.id.title_text_view)
                            .setBodyTextViewId(R.id.body_text_view)
                            .setAdvertiserTextViewId(R.id.advertiser_textView)
                            .setIconImageViewId(R.id.icon_image_view)
                            .setMediaContentViewGroupId(R.id.media_view_container)
                            .setOptionsContentViewGroupId(R.id.ad_options_view)
                            .setCallToActionButtonId(R.id.cta_button)
                            .build();
                    MaxNativeAdView maxNativeAdView = new MaxNativeAdView(binder,this);
                    nativeAdLoader.loadAd(maxNativeAdView);

                }else {
                    FrameLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
                    maxAdHelper.loadNative(nativeAdContainer);
                }
            } else if (Objects.equals(MyApp.adNetwork, "fan")) {
                // The Facebook native ad is loaded with a listener that receives this activity and
                // the ad, so placing the loaded ad is left to that listener.
                NativeAd nativeAd = new NativeAd(InstallMod.this, MyApp.fanNativeId);
                InstallModNativeAdListener nativeAdListener = new InstallModNativeAdListener(this, nativeAd);
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
            }else {
                PAGNativeRequest request = new PAGNativeRequest();
                // The listener receives the helper and nativeAdLayout, so the Pangle ad goes into
                // the container found at the top of onCreate.
                PAGNativeAd.loadAd(MyApp.pangleNativeSlotId, request, new PangleNativeAdListener(pagAdHelper, nativeAdLayout));
            }
        }

        //Dialogs

        //Rating
        ratingDialog = new Dialog(this);
        // Window size and animation are set after setContentView; the rating dialog spans the
        // screen width and, being non-cancelable, closes only through its cancel button or
        // RatingChangeListener.
        ratingDialog.setContentView(R.layout.rating_dialog);
        ratingDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ratingDialog.setCancelable(false);
        ratingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        TextView rateText = ratingDialog.findViewById(R.id.rating_title);
        rateText.setText("Please, Rate us!");

        //Install
        installingDialog = new Dialog(this);
        // The loading dialogs wrap their content and cannot be closed by back presses or outside
        // touches; installingDialog is dismissed only by the 5000 ms runnable in
        // InstallClickListener.
        installingDialog.setContentView(R.layout.loading_ad);
        installingDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        installingDialog.setCancelable(false);
        installingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        TextView installText = installingDialog.findViewById(R.id.text_loading_ad);
        installText.setText("Installing Mod, Please wait...");

        //Verify
        verifyingDialog = new Dialog(this);
        verifyingDialog.setContentView(R.layout.loading_ad);
        verifyingDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        verifyingDialog.setCancelable(false);
        verifyingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        TextView verifyText = verifyingDialog.findViewById(R.id.text_loading_ad);
        verifyText.setText("Verification...");

        //Loading ad
        adLoadingDialog = new Dialog(this);
        adLoadingDialog.setContentView(R.layout.loading_ad);
        adLoadingDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        adLoadingDialog.setCancelable(false);
        adLoadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        //Texts and Actions bar

        //Title
        actionBarTitle = findViewById(R.id.actionbar_text);
        actionBarTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        actionBarTitle.setText("Install Mod");

        //Back button
        actionBarBack = findViewById(R.id.actionbar_back);
        actionBarBack.setVisibility(View.VISIBLE);
        actionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Info button
        actionBarInfo = findViewById(R.id.actionbar_info);
        actionBarInfo.setImageDrawable(getDrawable(R.drawable.ic_baseline_view_list_24));
        actionBarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InstallMod.this, Menu.class);
                // CLEAR_TOP reuses a Menu already in the task by removing the activities above it,
                // and finish() ends this screen either way, so it is not left behind when no Menu
                // was below it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                InstallMod.this.startActivity(intent);
                InstallMod.this.finish();
            }
        });

        //Rating cancel event
        Button ratingCancel = ratingDialog.findViewById(R.id.btn_rt_cancel);
        // Cancelling only dismisses; no rating is stored, so with ratingDialogEnabled the next
        // play-mod click shows the dialog again.
        ratingCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingDialog.dismiss();
            }
        });

        //Play launch event
        playLaunchButton = findViewById(R.id.btn_play_launch);
        playLaunchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game opens through a custom URI scheme; startActivity throws
                // ActivityNotFoundException when no installed app handles it, and every launch
                // path below catches that and shows the error dialog built here 1000 ms later.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("minecraft://"));
                final Handler handler =  new Handler();
                final AlertDialog.Builder builder = new AlertDialog.Builder(InstallMod.this);
                builder.setTitle("Error");
                builder.setMessage("Minecraft PE is not installed on your device, or its version is outdated. Please install the game and try again.");
                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {}
                };
                builder.setPositiveButton("ok", okListener);
                // With ads on, the launch runs inside the interstitial's onFinished callback, so
                // the game opens only once the ad flow ends; the same try/catch repeats for each
                // network and for the no-ad case.
                if (MyApp.adsEnabled) {
                    if (Objects.equals(MyApp.adNetwork, "max")) {
                        maxAdHelper.showInterstitial(new AppLovinAdHelper.AppLovinAdCallback() {
                            @Override
                            public void onFinished() {
                                try {
                                    InstallMod.this.startActivity(intent);
                                } catch (ActivityNotFoundException ex) {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.show();
                                        }
                                    }, 1000);
                                }
                            }
                        });
                    }else if (Objects.equals(MyApp.adNetwork, "fan")) {
                        fanAdHelper.showInterstitial(new FacebookAdHelper.FacebookAdCallback() {
                            @Override
                            public void onFinished() {
                                try {
                                    InstallMod.this.startActivity(intent);
                                }catch (ActivityNotFoundException ignore) {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.show();
                                        }
                                    }, 1000);
                                }
                            }
                        });
                    }else{
                        pagAdHelper.showInterstitial(new PangleAdHelper.PangleAdCallback() {
                            @Override
                            public void onFinished() {
                                try {
                                    InstallMod.this.startActivity(intent);
                                }catch (ActivityNotFoundException ignore){
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.show();
                                        }
                                    }, 1000);
                                }
                            }
                        });
                    }
                } else {
                    try {
                        InstallMod.this.startActivity(intent);
                    }catch (ActivityNotFoundException ignore){
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                builder.show();
                            }
                        }, 1000);
                    }
                }
            }
        });

        //Play mod
        playModButton = findViewById(R.id.btn_play_mod);
        // PlayModClickListener may demand the rating dialog or an interstitial before it swaps
        // this button for the install button.
        playModButton.setOnClickListener(new PlayModClickListener(this));

        //Install mod
        installModButton = findViewById(R.id.btn_install_mod);
        // InstallClickListener stores the install and swaps to the launch button after its
        // five-second dialog.
        installModButton.setOnClickListener(new InstallClickListener(this));

        //Rating is required state
        boolean ratingRequired = MyApp.ratingDialogEnabled;
        // With the rating gate on, nothing changes unless ratings.get(0) parses to 1; any other
        // value leaves every button as the layout declares it.
        if (ratingRequired) {
            List<String> ratings = database.getRatings();
            // An empty ratings list, or an installedIds list no longer than Content.position,
            // throws IndexOutOfBoundsException, and a non-numeric entry throws
            // NumberFormatException.
            int status = Integer.parseInt(ratings.get(0));
            if (status == 1) {
                List<?> installedIds = database.getInstalledIds();
                // Example: Content.position 2 with installedIds 0, 1, 1 reads 1, so only the
                // launch button shows; a 0 there would show only the install button, skipping the
                // play-mod step for a user who has already rated.
                int installedStatus = Integer.parseInt(installedIds.get(Content.position).toString());
                if (installedStatus != 1) {
                    playModButton.setVisibility(View.GONE);
                    playLaunchButton.setVisibility(View.GONE);
                    installModButton.setVisibility(View.VISIBLE);
                } else {
                    playModButton.setVisibility(View.GONE);
                    installModButton.setVisibility(View.GONE);
                    playLaunchButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Without the rating gate, only an installed row changes anything; otherwise the
            // buttons keep their layout state and the play-mod step still applies.
            List<?> installedIds = database.getInstalledIds();
            int installedStatus = Integer.parseInt(installedIds.get(Content.position).toString());
            if (installedStatus == 1) {
                playModButton.setVisibility(View.GONE);
                installModButton.setVisibility(View.GONE);
                playLaunchButton.setVisibility(View.VISIBLE);
            }
        }

        //Rating event
        RatingBar ratingBar = ratingDialog.findViewById(R.id.ratingBar);
        // RatingChangeListener stores a 4 or 5 star rating, opens the store page and then reveals
        // the install button.
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }

}
