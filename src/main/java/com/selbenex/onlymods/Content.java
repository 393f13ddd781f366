/*
 * Shows one entry of MyApp.cachedList as a preview screen, with title, details and a three-image
 * slider, and runs a timed download dialog for it, with ads from the network named in
 * MyApp.adNetwork. The position extra picks the entry, and the download flow reads that same
 * static position. The download button asks for storage permission on Android M and later, then
 * calls performDownloadOperation. For an entry already marked, that method goes straight to
 * InstallMod, behind an interstitial when ads are on. Otherwise a Timer advances progress from 1
 * to 100, posts each value to the UI thread, updates a notification and, at 100, marks the entry
 * and shows the next button.
 */
package com.selbenex.onlymods;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.ads.DownloadDatabase;
import app.ads.FacebookNativeAdListener;
import app.ads.MaxTopNativeAdListener;
import app.ads2.AppLovinAdHelper;
import app.ads2.FacebookAdHelper;
import app.ads2.PangleAdHelper;
import app.ads2.PangleNativeAdListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.denzcoskun.imageslider.ImageSlider;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import model.DownloadItem;
import network.ConnectivityReceiver;
import slider.SlideItem;

public class  Content extends AppCompatActivity {
    public TextView actionBarText;
    public ImageView backButton;
    public Button downloadButton;
    /**
     * Static, so it holds the last position opened by any Content instance;
     * performDownloadOperation and the completion step both read it after onCreate sets it.
     */
    public static int position;
    public TextView titleInfoText;
    public TextView fileTitleText;
    public TextView detailsText;
    public Dialog downloadDialog;
    public ProgressBar progressBar;
    /**
     * Written by the timer thread through ++progress and read on the UI thread by the close
     * button, so the close dialog sees the latest tick value.
     */
    public int progress=0;
    public FloatingActionButton nextButton;
    public TextView downloadingText;
    public TextView sizeText;
    public TextView percentageText;
    public TextView speedText;
    public ImageView closeButton;
    /**
     * Sent with request code 80, the same code onRequestPermissionsResult checks; that method's
     * rationale check looks only at READ_EXTERNAL_STORAGE, which is this array's single entry.
     */
    public final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Set in onCreate to the entry at position; performDownloadOperation reads its fileTitle and
     * size, so that method must not run before onCreate.
     */
    public DownloadItem item;
    public ImageSlider imageSlider;

    /**
     * Built at field initialisation with the activity as its argument, before onCreate runs; its
     * downloaded list is indexed by the same position as MyApp.cachedList.
     */
    public final DownloadDatabase downloadHelper=new DownloadDatabase(this);

    public final AppLovinAdHelper maxAdHelper=new AppLovinAdHelper(this);

    public final FacebookAdHelper fanAdHelper=new FacebookAdHelper(this,this);

    public final PangleAdHelper pagAdHelper=new PangleAdHelper(this);
    public LinearLayout linearLayout;
    public NativeAdLayout nativeAdLayout;
    public MaxAd maxAd;
    /**
     * Holds the current download Timer so onDestroy can cancel it; each call to
     * performDownloadOperation replaces it with a new Timer.
     */
    public Timer downloadTimer;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        nativeAdLayout = findViewById(R.id.native_ad_container);
        RelativeLayout adView = findViewById(R.id.adView);

        // When ads are off, no ad is loaded and the screen shows only the content views set up
        // below.
        if(MyApp.adsEnabled){
            // Objects.equals tolerates a null adNetwork; "max" and "fan" pick their own networks,
            // and any other value, null included, falls through to Pangle.
            if(Objects.equals(MyApp.adNetwork, "max")){
                // With maxNativeEnabled the native ad is loaded here with a custom binder layout
                // into native_Ad_Container; otherwise the helper loads into the separate
                // nativeAdContainer view.
                if (MyApp.maxNativeEnabled){
            FrameLayout nativeAdContainer = findViewById(R.id.native_Ad_Container);
            MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(MyApp.maxNativeId, this);
            nativeAdLoader.setNativeAdListener(new MaxTopNativeAdListener(this, nativeAdLoader,nativeAdContainer));

            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.max_ad_native )
                    .setTitleTextViewId( R.id.title_text_view )
                    .setBodyTextViewId( R.id.body_text_view )
                    .setAdvertiserTextViewId( R.id.advertiser_textView )
                    .setIconImageViewId( R.id.icon_image_view )
                    .setMediaContentViewGroupId( R.id.media_view_container )
                    .setOptionsContentViewGroupId( R.id.ad_options_view )
                    .setCallToActionButtonId( R.id.cta_button )
                    .build();

            nativeAdLoader.loadAd(new MaxNativeAdView( binder, this ));
                }
        else{
            maxAdHelper.loadNative(findViewById(R.id.nativeAdContainer));
        }
                // Whichever native path ran, the MAX banner always goes into the shared adView.
                maxAdHelper.loadBanner(adView);
            }
            else if(Objects.equals(MyApp.adNetwork, "fan")){
                // The listener gets the NativeAd itself and is attached through the load config,
                // so it is in place before loadAd starts the request.
                NativeAd nativeAd= new NativeAd(this,MyApp.fanNativeId);
                FacebookNativeAdListener adListener = new FacebookNativeAdListener(this,nativeAd);
                NativeAdBase.NativeLoadAdConfig config = nativeAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build();
                nativeAd.loadAd(config);
                fanAdHelper.loadBanner(adView);
            }
            else{

                // Pangle is the default branch; its native listener renders into nativeAdLayout,
                // and the banner goes into the same adView as the other networks.
                PAGNativeRequest request = new PAGNativeRequest();
                PAGNativeAd.loadAd(MyApp.pangleNativeSlotId, request, new PangleNativeAdListener(pagAdHelper, nativeAdLayout));
                pagAdHelper.loadBanner(adView);
            }
        }
        downloadButton=findViewById(R.id.btn_download);
        RelativeLayout detailsLayout=findViewById(R.id.detailsRelative);
        titleInfoText=findViewById(R.id.title_info);
        fileTitleText=findViewById(R.id.file_title);
        detailsText=findViewById(R.id.text_details);
        imageSlider=findViewById(R.id.image_slider);


        //here position is getting from the previous activity by intent so no need to update the positon.this is current position.
        Intent intent=getIntent();
        // Position falls back to 0 when the intent carries no extra. It is static, so it is shared
        // by every Content instance, and it must be a valid index into MyApp.cachedList or
        // list.get throws.
        position=intent.getIntExtra("position",0 );
        ArrayList<DownloadItem> list=MyApp.cachedList;
        item =list.get(position);


        // The dialog is built once per activity and reused by every performDownloadOperation call,
        // which resets its views before showing it.
        downloadDialog=new Dialog(this);
        downloadDialog.setContentView(R.layout.downloading_dialog);
        downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        downloadDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so back and outside taps do nothing; it closes only through the close
        // button or onDestroy.
        downloadDialog.setCancelable(false);
        downloadDialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;


        // These views belong to the dialog's layout, so they are found on downloadDialog rather
        // than the activity.
        progressBar=downloadDialog.findViewById(R.id.downloading_ProgressBar);
        nextButton=downloadDialog.findViewById(R.id.downloading_btn_next);
        downloadingText=downloadDialog.findViewById(R.id.downloading_Text);
        sizeText=downloadDialog.findViewById(R.id.downloading_size);
        percentageText=downloadDialog.findViewById(R.id.downloading_percentage);
        speedText=downloadDialog.findViewById(R.id.downloading_internet_speed);
        closeButton=downloadDialog.findViewById(R.id.downloading_close);


        actionBarText=findViewById(R.id.actionbar_text);
        actionBarText.setGravity(Gravity.CENTER_HORIZONTAL);
        actionBarText.setText("Preview");

        backButton=findViewById(R.id.actionbar_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        ImageView infoButton=findViewById(R.id.actionbar_info);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent infoIntent=new Intent(Content.this,Info.class);
                startActivity(infoIntent);
            }
        });

        // On M and later only the permission result can start the download; older versions grant
        // permissions at install, so the download starts at once.
        downloadButton.setOnClickListener(view -> {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
            {
                requestPermissions( permissions,80);

            }
            else{
                performDownloadOperation();
            }
        });

        // The slider always gets three slides, one per image field of the entry.
        ArrayList<SlideItem> slideItems=new ArrayList<>();
        DownloadItem currentDownloadItem=list.get(position);

        titleInfoText.setText(currentDownloadItem.title);
        fileTitleText.setText(currentDownloadItem.fileTitle);
        detailsText.setText(currentDownloadItem.details);

        slideItems.add(new SlideItem(currentDownloadItem.image1));
        slideItems.add(new SlideItem(currentDownloadItem.image2));
        slideItems.add(new SlideItem(currentDownloadItem.image3));



        imageSlider.setImageList(slideItems);
    }

    @SuppressLint("SetTextI18n")
    private  void  performDownloadOperation()
    {
        // The downloaded list's entry at position is compared as text parsed to an int; a value of
        // 1 skips the dialog, and any non-numeric value makes parseInt throw.
        if(Integer.parseInt(downloadHelper.getDownloadedIds().get(position).toString())==1)
        {


            // Each network's helper gets a callback whose onFinished opens InstallMod, so
            // InstallMod starts only when the helper calls that callback.
            if (MyApp.adsEnabled){
                if(Objects.equals(MyApp.adNetwork, "max")){
                    AppLovinAdHelper.AppLovinAdCallback callback = new AppLovinAdHelper.AppLovinAdCallback() {
                        @Override
                        public void onFinished() {
                            Intent intent = new Intent(Content.this, InstallMod.class);
                            startActivity(intent);
                        }
                    };
                    maxAdHelper.showInterstitial(callback);
                }
                else if(Objects.equals(MyApp.adNetwork, "fan")){
                    FacebookAdHelper.FacebookAdCallback callback = new FacebookAdHelper.FacebookAdCallback() {
                        @Override
                        public void onFinished() {
                            Intent intent = new Intent(Content.this, InstallMod.class);
                            startActivity(intent);
                        }
                    };
                    fanAdHelper.showInterstitial(callback);
                }
                else{
                    PangleAdHelper.PangleAdCallback callback = new PangleAdHelper.PangleAdCallback() {
                        @Override
                        public void onFinished() {
                            Intent intent = new Intent(Content.this, InstallMod.class);
                            startActivity(intent);
                        }
                    };
                    pagAdHelper.showInterstitial(callback);
                }
            }
            else{
                startActivity(new Intent(Content.this,InstallMod.class));

            }
            // Returns here so an entry that is already marked never reaches the timer or the
            // dialog below.
            return;
        }

        // The dialog is shared between runs, so progress, texts and the next button are reset
        // before each show.
        progress=0;
        progressBar.setProgress(progress);
        downloadingText.setText(item.fileTitle);
        sizeText.setText(item.size+"Mb");
        percentageText.setText("0%");
        // Fixed text shown until the first tick's UI post replaces it with a random speed.
        speedText.setText("51kb/s");

        // Stays hidden until the UI post for tick 100 makes it visible.
        nextButton.setVisibility(View.INVISIBLE);

        downloadDialog.show();

        Context context = Content.this.getApplicationContext();
        String channelId = "channel";
        // The builder is kept and rebuilt later, at completion or on cancel, so those notices
        // update this same notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // notification shown while the download runs
        builder.setSmallIcon(R.drawable.ic_baseline_file_download_24);
        builder.setContentTitle(item.fileTitle);
        builder.setContentText("");
        builder.setSilent(true);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setAutoCancel(true);
        // Indeterminate while running; the ticks update only the dialog, never this notification.
        builder.setProgress(100, 0, true);



           // notificationId is a unique int for each notification that you must define
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Every notify call uses id 1, so the finished and canceled notices replace the running
        // one instead of adding new ones.
        int notifyId = 1;
        notificationManager.notify(notifyId, builder.build());

        // Created here on the thread that calls performDownloadOperation, the UI thread in both
        // the click path and the permission path, so its posts run on that thread.
        Handler handler = new Handler();

        // Define the code block to be executed
        Timer timer = new Timer();
        downloadTimer = timer;

        // Runs on the Timer's background thread; each run advances progress once and hands the
        // view updates to the handler.
        TimerTask runnable = new TimerTask() {
            @Override
            public void run() {
                // Update the progress


                // Each tick keeps its own value and the task stops at 100, so a UI thread that
                // runs the posts late still shows every value once and sees 100.
                final int current = ++progress;
                progressBar.setProgress(current);
                // cancel() stops only this task; the Timer itself is stopped by the UI post for
                // 100, by the close button or by onDestroy.
                if (current == 100) cancel();

                // Code to be executed inside the handler
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Update views or perform other UI operations
                        // This code will run on the UI thread

                        percentageText.setText(String.valueOf(current)+"%");
                        int min=235;
                        int max=305;

                        // Math.random() is in [0,1) and max-min is 70, so r lies in 235 to 304;
                        // for example 0.5 gives 235+35=270.
                        int r=min+ (int)(Math.random()*(max-min));
                        speedText.setText(Integer.toString(r)+"kb/s");


                        // Only the post carrying 100 runs this block, which shows the next button,
                        // marks the entry for position, finishes the notification and stops the
                        // Timer.
                        if(current==100){
                            speedText.setText("0kb/s");
                            nextButton.setVisibility(View.VISIBLE);
                            downloadHelper.markDownloaded(position);
                            builder.setProgress(0, 0, false);
                            builder.setContentText("Download finished");
                            Notification notification=builder.build();
                            notificationManager.notify(notifyId,notification);
                            timer.cancel();


                        }
                    }
                });
            }
        };

        // A new listener is set on each run, and it refers to that run's timer and builder.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before 100 the user confirms first: Resume only closes the alert and the timer
                // keeps running, while Cancel stops it.
                if(progress<100) {
                    AlertDialog alertDialog = new AlertDialog.Builder(Content.this)
                            .setTitle("Download")
                            .setMessage("Are you sure you want to cancel the download?")
                            .setPositiveButton("Resume", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    // Replaces the indeterminate bar with a canceled notice under
                                    // the same id; progress keeps its value, and the next run sets
                                    // it back to 0.
                                    builder.setProgress(0, 0, false);
                                    builder.setContentText("Download canceled");
                                    Notification notification=builder.build();
                                    notificationManager.notify(notifyId,notification);

                                    timer.cancel();
                                    downloadDialog.dismiss();

                                }
                            })
                            .create();

                    alertDialog.show();
                }
                    else{
                    // At 100 the download is complete, so closing just stops the Timer and hides
                    // the dialog with no prompt.
                    timer.cancel();
                    downloadDialog.dismiss();
                }


            }
        });

       // First tick at once, then every size*30 ms; size "20" gives 600 ms and about 60 s for 100
       // ticks. A non-integer size makes parseInt throw, and a size of 0 or less makes schedule
       // throw IllegalArgumentException.
       timer.schedule(runnable,0, Integer.parseInt(item.size)*30);

        // Visible only after tick 100; it repeats the same network choice as the
        // already-downloaded path, so both paths reach InstallMod the same way.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyApp.adsEnabled){
                    if(Objects.equals(MyApp.adNetwork, "max")){
                        AppLovinAdHelper.AppLovinAdCallback callback = new AppLovinAdHelper.AppLovinAdCallback() {
                            @Override
                            public void onFinished() {
                                Intent intent = new Intent(Content.this, InstallMod.class);
                                startActivity(intent);
                            }
                        };
                        maxAdHelper.showInterstitial(callback);
                    }
                    else if(Objects.equals(MyApp.adNetwork, "fan")){
                        FacebookAdHelper.FacebookAdCallback callback = new FacebookAdHelper.FacebookAdCallback() {
                            @Override
                            public void onFinished() {
                                Intent intent = new Intent(Content.this, InstallMod.class);
                                startActivity(intent);
                            }
                        };
                        fanAdHelper.showInterstitial(callback);
                    }
                    else{
                        PangleAdHelper.PangleAdCallback callback = new PangleAdHelper.PangleAdCallback() {
                            @Override
                            public void onFinished() {
                                Intent intent = new Intent(Content.this, InstallMod.class);
                                startActivity(intent);
                            }
                        };
                        pagAdHelper.showInterstitial(callback);
                    }
                }
                else{
                    Intent intent = new Intent(Content.this, InstallMod.class);
                    startActivity(intent);
                }
            }
        });

    }



    @SuppressLint("SetTextI18n")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Results for other request codes are handed to super and otherwise ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request returns no results and is ignored.
        if(requestCode==80 && grantResults.length>0)
        {
            // Only the first result is checked, which matches the single permission requested.
            if(grantResults[0]==PackageManager.PERMISSION_GRANTED)
            {
                performDownloadOperation();


            }
            else
            {
                // On denial, the dialog's ok button either asks again or shows a toast, and cancel
                // just closes the dialog.
                AlertDialog alertDialog= new AlertDialog.Builder(Content.this)

                        .setTitle("Permission needed")
                        .setMessage("Permission is needed for this")
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {


                                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M &&grantResults[0]== PackageManager.PERMISSION_DENIED){
                                    // When the system would no longer show a rationale, for
                                    // example after the user chose not to be asked again, only a
                                    // toast appears; otherwise the request is repeated with code
                                    // 80, so its result comes back to this method.
                                    if(!ActivityCompat.shouldShowRequestPermissionRationale(Content.this,Manifest.permission.READ_EXTERNAL_STORAGE))
                                    {
                                        Toast.makeText(Content.this,"Permission denied",Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        requestPermissions(Content.this.permissions, 80);
                                    }
                                }
                                else{
                                    dialogInterface.dismiss();
                                }
                            }
                        })

                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create();

                alertDialog.show();

            }
        }
    }
    public final String tag="Tag";
    /**
     * Created once per activity and registered and unregistered in pairs by onStart and onStop.
     */
    public final ConnectivityReceiver connectivityReceiver=new ConnectivityReceiver();
    @Override
    public void onStart() {
        // Listens for connectivity changes only while the activity is started, matching the
        // unregister call in onStop.
        IntentFilter filter=new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver,filter);
        super.onStart();
    }

    @Override
    public void onStop() {
        // Pairs with the registration in onStart, so the receiver is registered exactly once while
        // the activity is started.
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // A download still running stops with the screen, and its dialog closes with it.
        if (downloadTimer != null) downloadTimer.cancel();
        // The dialog is built in onCreate, so it exists here even when no download was started.
        downloadDialog.dismiss();
        super.onDestroy();
    }
}
