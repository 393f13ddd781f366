/*
 * Marks the mod at Content.position as installed in the file table, then shows the installing
 * dialog for five seconds before hiding the play-mod and install buttons and revealing the launch
 * button on the owning InstallMod screen.
 */
package com.selbenex.onlymods;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.View;

@SuppressWarnings("all")
public final class InstallClickListener implements View.OnClickListener {
    private final InstallMod installMod;
    public InstallClickListener(InstallMod installMod) {
        this.installMod = installMod;
    }

    @Override
    public final void onClick(View v) {
        int id = Content.position;
        SQLiteDatabase db = installMod.database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("installed", 1);
        // The row is updated before the dialog appears, so the installed flag is already stored if
        // the screen closes during the 5000 ms wait; onCreate reads it back and shows the launch
        // button.
        db.update("file", values,"id = " + id,  null);
        installMod.installingDialog.show();
        // A no-argument Handler binds to the calling thread's looper, which is the UI thread
        // inside onClick, so the delayed runnable may change views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                installMod.installingDialog.dismiss();
                installMod.playModButton.setVisibility(View.GONE);
                installMod.installModButton.setVisibility(View.GONE);
                installMod.playLaunchButton.setVisibility(View.VISIBLE);
            }
        }, 5000);
    }
}
