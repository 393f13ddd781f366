/*
 * Builds the onboarding screen: when ads are enabled it first starts loading one native ad, then
 * sets the action bar title, hides its two icons, gives three guide images to a slider, and wires
 * a start button that opens Menu. Global flags and ids in MyApp pick the ad network. "max" uses
 * AppLovin MAX, "fan" uses Meta Audience Network, and any other value falls to Pangle. Each ad
 * listener is given this activity or a helper and a container view, so it can place the ad once
 * loading finishes.
 */
package com.selbenex.onlymods;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.denzcoskun.imageslider.ImageSlider;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.Objects;

import app.ads.HowToMaxAdListener;
import app.ads.HowToNativeAdListener;

import app.ads2.AppLovinAdHelper;
import app.ads2.PangleAdHelper;
import app.ads2.PangleNativeAdListener;

import slider.SlideItem;

public class HowTo extends AppCompatActivity {
    public MaxAd maxAd;
    /**
     * Both helpers are built when the activity instance is constructed, before onCreate, and are
     * given this activity.
     */
    public final AppLovinAdHelper maxAdHelper = new AppLovinAdHelper(this);
    public final PangleAdHelper pangleAdHelper = new PangleAdHelper(this);

    public static final int zero = 0;
    public LinearLayout contentLayout;
    public TextView titleText;
    public ImageSlider imageSlider;
    /**
     * Assigned from native_ad_container; in the code below it is passed as an argument only in the
     * Pangle branch.
     */
    public NativeAdLayout nativeAdContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to);

        // Looked up before the ad branch because the Pangle listener receives this field's value
        // when it is constructed.
        nativeAdContainer = findViewById(R.id.native_ad_container);

        // When adsEnabled is false, no ad code runs, and the title, slider and button below are
        // still set up.
        if (MyApp.adsEnabled) {

            // Objects.equals tolerates a null adNetwork, which then fails both checks and falls
            // through to Pangle.
            if (Objects.equals(MyApp.adNetwork, "max")) {

                // With maxNativeEnabled, the loader and a custom template are built here;
                // otherwise AppLovinAdHelper loads the native ad.
                if (MyApp.maxNativeEnabled) {
                    // This local hides the field within the block and resolves a different id,
                    // native_Ad_Container.
                    FrameLayout nativeAdContainer = findViewById(R.id.native_Ad_Container);
                    MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(MyApp.maxNativeId, this);

                    // The listener is attached before loadAd so it can receive that load's
                    // callbacks; it is given the loader and the container.
                    nativeAdLoader.setNativeAdListener(new HowToMaxAdListener(this, nativeAdLoader, nativeAdContainer));

                    // Maps each MAX asset (title, body, advertiser, icon, media, options, call to
                    // action) to a view id inside max_ad_native, so those ids must exist in that
                    // layout.
                    MaxNativeAdViewBinder binder = (new MaxNativeAdViewBinder.Builder(R.layout.max_ad_native)
                            .setTitleTextViewId(R.id.title_text_view)
                            .setBodyTextViewId(R.id.body_text_view)
                            .setAdvertiserTextViewId(R.id.advertiser_textView)
                            .setIconImageViewId(R.id.icon_image_view)
                            .setMediaContentViewGroupId(R.id.media_view_container)
                            .setOptionsContentViewGroupId(R.id.ad_options_view)
                            .setCallToActionButtonId(R.id.cta_button))
                            .build();

                    // The template view built from the binder is passed to loadAd to be filled
                    // with the ad's assets.
                    MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, this);

                    // Load ads using any instance of `nativeAdLoader`
                    nativeAdLoader.loadAd(nativeAdView);

                } else {
                    // Uses yet another id, nativeAdContainer, which is distinct from the two used
                    // above.
                    FrameLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
                    maxAdHelper.loadNative(nativeAdContainer);
                }

            } else if (Objects.equals(MyApp.adNetwork, "fan")) {

                // // If you want to load a native ad
                NativeAd nativeAd = new NativeAd(this, MyApp.fanNativeId);

                // The listener is given this activity and the ad object, and it is attached
                // through the load config below.
                HowToNativeAdListener nativeAdListener = new HowToNativeAdListener(this, nativeAd);

                // Request an ad
                nativeAd.loadAd(
                        nativeAd.buildLoadAdConfig()
                                .withAdListener(nativeAdListener)
                                .build());

            } else {

                // If you want to load a native ad
                PAGNativeRequest request = new PAGNativeRequest();
                // The request carries no extra options; only the slot id from MyApp and the
                // listener vary.
                PAGNativeAd.loadAd(MyApp.pangleNativeSlotId, request, new PangleNativeAdListener(pangleAdHelper, nativeAdContainer));

            }
        }

        titleText = findViewById(R.id.actionbar_text);
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setText("How to Start");

        ImageView infoButton = findViewById(R.id.actionbar_info);
        // INVISIBLE, unlike GONE, keeps the icons' layout space.
        infoButton.setVisibility(View.INVISIBLE);

        ImageView backButton = findViewById(R.id.actionbar_back);
        backButton.setVisibility(View.INVISIBLE);

        //ImageSlider
        imageSlider = findViewById(R.id.slider_how_to);
        // Slides appear in insertion order: guide1, guide5, guide6.
        ArrayList<SlideItem> slideModels = new ArrayList<>();

        slideModels.add(new SlideItem(R.drawable.guide1));
        slideModels.add(new SlideItem(R.drawable.guide5));
        slideModels.add(new SlideItem(R.drawable.guide6));
        imageSlider.setImageList(slideModels);


        Button btnStart = findViewById(R.id.btn_start);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Menu is started without finish(), so this screen stays on the back stack beneath
                // it.
                startActivity(new Intent(HowTo.this, Menu.class));
            }
        });

    }

}
