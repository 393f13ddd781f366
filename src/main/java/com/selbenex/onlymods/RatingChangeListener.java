package com.selbenex.onlymods;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.RatingBar;

import java.util.List;

import app.ads.DownloadDatabase;

@SuppressWarnings("all")
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    private final InstallMod installMod;

    public RatingChangeListener(InstallMod installMod) {
        this.installMod = installMod;
    }

    @Override
    public final void onRatingChanged(RatingBar rb, float rating, boolean removed) {
        Handler handler = new Handler();
        int ratingInt = (int) rating;
        InstallMod mod = installMod;
        switch (ratingInt) {
            case 1:
            case 2:
            case 3:
                break;
            case 4:
            case 5:
                try {
                    mod.verifyingDialog.show();
                    DownloadDatabase databaseInstall = mod.database;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            mod.verifyingDialog.dismiss();
                            mod.playModButton.setVisibility(View.GONE);
                            mod.installModButton.setVisibility(View.VISIBLE);
                        }
                    }, 5000);
                    List<?> iList = databaseInstall.getRatings();
                    int status = Integer.parseInt((String) iList.get(0));
                    if (status == 0) {
                        SQLiteDatabase db = databaseInstall.getWritableDatabase();
                        ContentValues itInstall = new ContentValues();
                        itInstall.put("rate", 1);
                        db.update("rating", itInstall,"rate = 0",  null);
                    }
                    mod.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mod.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    mod.verifyingDialog.show();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mod.verifyingDialog.dismiss();
                            mod.playModButton.setVisibility(View.GONE);
                            mod.installModButton.setVisibility(View.VISIBLE);
                        }
                    }, 5000);
                    DownloadDatabase databaseInstall = mod.database;
                    List<?> iList = databaseInstall.getRatings();
                    int status = Integer.parseInt((String) iList.get(0));
                    if (status == 0) {
                        SQLiteDatabase db = databaseInstall.getWritableDatabase();
                        ContentValues itInstall = new ContentValues();
                        itInstall.put("rate", 1);
                        db.update("rating", itInstall,"rate = 0",  null);
                    }
                    mod.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mod.getPackageName())));
                }
                break;
            default:
                // Any other value leaves the rating dialog open
                return;
        }
        mod.ratingDialog.dismiss();
    }
}
