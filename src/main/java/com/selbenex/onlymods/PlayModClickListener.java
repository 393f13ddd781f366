/*
 * Decides what a play-mod click requires before the install button replaces it: with
 * ratingDialogEnabled and ratings.get(0) not 1, the rating dialog opens and nothing else changes;
 * without the rating gate but with ads enabled, an interstitial runs and its onFinished callback
 * does the swap; every other case swaps at once.
 */
package com.selbenex.onlymods;

import android.view.View;

import java.util.List;
import java.util.Objects;

import app.ads2.AppLovinAdHelper;
import app.ads2.FacebookAdHelper;
import app.ads2.PangleAdHelper;

@SuppressWarnings("all")
public final class PlayModClickListener implements View.OnClickListener {
    private final InstallMod installMod;
    public PlayModClickListener(InstallMod installMod) {
        this.installMod = installMod;
    }

    @Override
    public final void onClick(View v) {
        boolean ratingRequired = MyApp.ratingDialogEnabled;
        // The ad branch is an else-if, so a user who has already rated skips the interstitial:
        // with ratingDialogEnabled and ratings.get(0) equal to 1, control falls straight to the
        // swap at the end.
        if (ratingRequired) {
            List<String> ratings = installMod.database.getRatings();
            int status = Integer.parseInt(ratings.get(0));
            if (status != 1) {
                installMod.ratingDialog.show();
                return;
            }
        } else if (MyApp.adsEnabled) {
            // Any network other than max or fan, null included, uses Pangle; each ad branch
            // returns so the swap below does not run before the ad finishes.
            if (Objects.equals(MyApp.adNetwork, "max")){
                installMod.maxAdHelper.showInterstitial(new AppLovinAdHelper.AppLovinAdCallback() {
                    @Override
                    public final void onFinished() {
                        installMod.playModButton.setVisibility(View.GONE);
                        installMod.installModButton.setVisibility(View.VISIBLE);
                    }
                });
                return;
            }
            if (Objects.equals(MyApp.adNetwork, "fan")){
                installMod.fanAdHelper.showInterstitial(new FacebookAdHelper.FacebookAdCallback() {
                    @Override
                    public final void onFinished() {
                        installMod.playModButton.setVisibility(View.GONE);
                        installMod.installModButton.setVisibility(View.VISIBLE);
                    }
                });
                return;
            }else {
                installMod.pagAdHelper.showInterstitial(new PangleAdHelper.PangleAdCallback() {
                    @Override
                    public void onFinished() {
                        installMod.playModButton.setVisibility(View.GONE);
                        installMod.installModButton.setVisibility(View.VISIBLE);
                    }
                });
                return;
            }
        }
        installMod.playModButton.setVisibility(View.GONE);
        installMod.installModButton.setVisibility(View.VISIBLE);
    }
}
