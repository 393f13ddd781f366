/*
 * Handles a tap on a menu list item. It shows the shared Menu.myDialog, starts a native ad load
 * into the dialog for the network named by MyApp.adNetwork, sets the dialog title to the item's
 * title and binds the install button. When ads are enabled, the install button shows an
 * interstitial for the same network and, once the helper calls onFinished, opens Content with this
 * item's position and dismisses the dialog. With ads disabled, it does that at once. All ad IDs
 * and flags are read from MyApp's static fields at click time.
 */
package app.ads;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads2.AppLovinAdHelper;
import app.ads2.FacebookAdHelper;
import app.ads2.PangleAdHelper;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.selbenex.onlymods.Content;
import com.selbenex.onlymods.Menu;
import com.selbenex.onlymods.MyApp;
import com.selbenex.onlymods.R;

import java.util.Objects;

import model.DownloadItem;

public final class MenuItemClickListener implements View.OnClickListener{
    public final ModAdapter adapter;
    public final DownloadItem item;
    public final int position;

    public MenuItemClickListener(ModAdapter adapter, DownloadItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Menu.myDialog.show();
        // Load dialog ad
        if (MyApp.adsEnabled) {
            // Objects.equals accepts a null adNetwork, and any value other than max or fan,
            // including null, falls through to the Pangle branch.
            if (Objects.equals(MyApp.adNetwork, "max")) {
                // With maxNativeEnabled, the manual unit loads into native_Ad_Container through
                // the adapter's prebuilt view. Otherwise the small unit loads into
                // nativeAdContainer and MAX supplies its own view.
                if (MyApp.maxNativeEnabled) {
                    FrameLayout layout = Menu.myDialog.findViewById(R.id.native_Ad_Container);
                    // A new loader is created on every click, so each dialog opening issues a
                    // fresh request.
                    MaxNativeAdLoader loader = new MaxNativeAdLoader(MyApp.maxNativeId, adapter.context);
                    loader.setNativeAdListener(new MaxMenuAdListener(adapter, loader, layout));
                    loader.loadAd(adapter.buildMaxAdView());
                } else {
                    FrameLayout layout = Menu.myDialog.findViewById(R.id.nativeAdContainer);
                    MaxNativeAdLoader loader = new MaxNativeAdLoader(MyApp.nativeMaxSmallId, adapter.context);
                    loader.setNativeAdListener(new MaxSmallNativeAdListener(adapter, loader, layout));
                    loader.loadAd();
                }
            } else if (Objects.equals(MyApp.adNetwork, "fan")) {
                NativeAd nativeAd = new NativeAd(adapter.context, MyApp.fanNativeId);
                FanMenuAdListener listener = new FanMenuAdListener(adapter, nativeAd);
                // The listener is attached through the load config, so it receives this ad's load
                // result.
                NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(listener).build();
                nativeAd.loadAd(loadAdConfig);
            } else {
                NativeAdLayout adLayout = Menu.myDialog.findViewById(R.id.native_ad_container);
                PAGNativeRequest request = new PAGNativeRequest();
                // Pangle loads through a static call keyed by the slot ID. The empty
                // PAGNativeRequest adds no options.
                PAGNativeAd.loadAd(MyApp.pangleNativeSlotId, request, new PangleLayoutAdListener(adapter, adLayout));
            }
        }
        ((TextView) Menu.myDialog.findViewById(R.id.title_install)).setText(item.title);
        ((Button) Menu.myDialog.findViewById(R.id.btn_install)).setOnClickListener(new InstallButtonClickListener(this));
    }

    /**
     * This is a non-static inner class, so adapter here is the outer instance's field.
     * menuItemListener is that same outer instance, so both paths reach one adapter.
     */
    public final class InstallButtonClickListener implements View.OnClickListener {
        public final MenuItemClickListener menuItemListener;

        public InstallButtonClickListener(MenuItemClickListener menuItemListener) {
            this.menuItemListener = menuItemListener;
        }

        @Override
        public void onClick(View v) {
            // Load interstitial ad
            if (MyApp.adsEnabled) {
                // Each branch starts Content only inside the helper's onFinished callback, so
                // navigation waits until the helper reports completion.
                if (Objects.equals(MyApp.adNetwork, "max")) {
                    new AppLovinAdHelper(adapter.activity).showInterstitial(new AppLovinAdHelper.AppLovinAdCallback() {
                        @Override
                        public void onFinished() {
                            Intent i = new Intent(menuItemListener.adapter.context, Content.class);
                            // position is the value captured when the outer listener was built,
                            // not re-read at click time.
                            i.putExtra("position", menuItemListener.position);
                            menuItemListener.adapter.context.startActivity(i);
                            // The dialog is dismissed after the activity start is requested, so it
                            // closes as Content opens.
                            Menu.myDialog.dismiss();
                        }
                    });
                } else if (Objects.equals(MyApp.adNetwork, "fan")) {
                    new FacebookAdHelper(adapter.activity, adapter.context).showInterstitial(new FacebookAdHelper.FacebookAdCallback() {
                        @Override
                        public void onFinished() {
                            Intent i = new Intent(menuItemListener.adapter.context, Content.class);
                            i.putExtra("position", menuItemListener.position);
                            menuItemListener.adapter.context.startActivity(i);
                            Menu.myDialog.dismiss();
                        }
                    });
                } else {
                    new PangleAdHelper(adapter.activity).showInterstitial(new PangleAdHelper.PangleAdCallback() {
                        @Override
                        public void onFinished() {
                            Intent i = new Intent(menuItemListener.adapter.context, Content.class);
                            i.putExtra("position", menuItemListener.position);
                            menuItemListener.adapter.context.startActivity(i);
                            Menu.myDialog.dismiss();
                        }
                    });
                }
            } else {
                // With ads disabled, the same navigation runs immediately without any
                // interstitial.
                Intent i = new Intent(menuItemListener.adapter.context, Content.class);
                i.putExtra("position", menuItemListener.position);
                menuItemListener.adapter.context.startActivity(i);
                Menu.myDialog.dismiss();
            }
        }
    }
}
