/*
 * Click handler for MainActivity's open button. It shows an interstitial first when ads and
 * interstitials are enabled; otherwise it goes straight to HowTo on a first launch or Menu on
 * later ones.
 */
package com.selbenex.onlymods;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class OpenAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        if (MyApp.adsEnabled) {
            // With interstitials on, the ad's completion callback does the navigation, so each
            // branch returns without starting an activity here; any adNetwork other than "max" or
            // "fan" uses Pangle.
            if (MyApp.interstitialEnabled) {
                if (Objects.equals(MyApp.adNetwork, "max")) {
                    activity.appLovinAdHelper.showInterstitial(new MaxAdCompleteCallback(this));
                    return;
                } else if (Objects.equals(MyApp.adNetwork, "fan")) {
                    activity.facebookAdHelper.showInterstitial(new FanAdCompleteCallback(this));
                    return;
                } else {
                    activity.pangleAdHelper.showInterstitial(new PangleAdCompleteCallback(this));
                    return;
                }
            }

            // Reached only when ads are on but interstitials are off; it picks the screen exactly
            // as the ads-off branch does.
            if (MyApp.firstLaunch == 0) {
                intent = new Intent(activity, HowTo.class);
            } else {
                intent = new Intent(activity, Menu.class);
            }

        } else {
            if (MyApp.firstLaunch == 0) {
                intent = new Intent(activity, HowTo.class);
            } else {
                intent = new Intent(activity, Menu.class);
            }
        }

        activity.startActivity(intent);
    }
}
