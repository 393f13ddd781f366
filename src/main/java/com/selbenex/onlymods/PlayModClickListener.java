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
    public final void onClick(View it) {
        boolean ratingRequired = MyApp.ratingDialogEnabled;
        InstallMod mod = installMod;
        if (ratingRequired) {
            List<?> iList = mod.database.getRatings();
            int status = Integer.parseInt((String) iList.get(0));
            if (status != 1) {
                mod.ratingDialog.show();
                return;
            }
        } else if (MyApp.adsEnabled) {
            if (Objects.equals(MyApp.adNetwork, "max")){
                mod.maxAdHelper.showInterstitial(new AppLovinAdHelper.AppLovinAdCallback() {
                    @Override
                    public final void onFinished() {
                        InstallMod mod = PlayModClickListener.this.installMod;
                        mod.playModButton.setVisibility(View.GONE);
                        mod.installModButton.setVisibility(View.VISIBLE);
                    }
                });
                return;
            }
            if (Objects.equals(MyApp.adNetwork, "fan")){
                mod.fanAdHelper.showInterstitial(new FacebookAdHelper.FacebookAdCallback() {
                    @Override
                    public final void onFinished() {
                        InstallMod mod = PlayModClickListener.this.installMod;
                        mod.playModButton.setVisibility(View.GONE);
                        mod.installModButton.setVisibility(View.VISIBLE);
                    }
                });
                return;
            }else {
                mod.pagAdHelper.showInterstitial(new PangleAdHelper.PangleAdCallback() {
                    @Override
                    public void onFinished() {
                        InstallMod mod = PlayModClickListener.this.installMod;
                        mod.playModButton.setVisibility(View.GONE);
                        mod.installModButton.setVisibility(View.VISIBLE);
                    }
                });
                return;
            }
        }
        mod.playModButton.setVisibility(View.GONE);
        mod.installModButton.setVisibility(View.VISIBLE);
    }
}
