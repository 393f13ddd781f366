package com.selbenex.onlymods;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.View;

import app.ads.DownloadDatabase;

@SuppressWarnings("all")
public final class InstallClickListener implements View.OnClickListener {
    private final InstallMod installMod;
    public InstallClickListener(InstallMod installMod) {
        this.installMod = installMod;
    }

    @Override
    public final void onClick(View it) {
        final InstallMod mod = installMod;
        DownloadDatabase databaseInstall = mod.database;
        int id = Content.position;
        SQLiteDatabase db = databaseInstall.getWritableDatabase();
        ContentValues itInstall = new ContentValues();
        itInstall.put("installed", 1);
        db.update("file", itInstall,"id = " + id,  null);
        mod.installingDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mod.installingDialog.dismiss();
                mod.playModButton.setVisibility(View.GONE);
                mod.installModButton.setVisibility(View.GONE);
                mod.playLaunchButton.setVisibility(View.VISIBLE);
            }
        }, 5000);
    }
}
