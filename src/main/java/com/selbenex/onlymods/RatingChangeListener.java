/*
 * Handles a star choice in the rating dialog. A cast truncates the rating, so 4.5 counts as 4. One
 * to three stars only close the dialog and leave the stored status unchanged, so the gate comes
 * back. Four or five stars show verifyingDialog for 5000 ms, then reveal the install button, mark
 * the rating as given and open the app's store page.
 */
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

@SuppressWarnings("all")
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    private final InstallMod installMod;

    public RatingChangeListener(InstallMod installMod) {
        this.installMod = installMod;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Handler handler = new Handler();
        int ratingInt = (int) rating;
        // fromUser is not checked, so a rating set from code is handled the same way as a user's
        // choice.
        switch (ratingInt) {
            case 1:
            case 2:
            case 3:
                break;
            case 4:
            case 5:
                try {
                    installMod.verifyingDialog.show();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            installMod.verifyingDialog.dismiss();
                            installMod.playModButton.setVisibility(View.GONE);
                            installMod.installModButton.setVisibility(View.VISIBLE);
                        }
                    }, 5000);
                    List<String> ratings = installMod.database.getRatings();
                    int status = Integer.parseInt(ratings.get(0));
                    // Only a stored 0 is rewritten; the update sets rate to 1 on every rating row
                    // whose rate is 0, and 1 is the value onCreate and PlayModClickListener test
                    // ratings.get(0) against.
                    if (status == 0) {
                        SQLiteDatabase db = installMod.database.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("rate", 1);
                        db.update("rating", values,"rate = 0",  null);
                    }
                    // The market scheme needs a store app; if none handles it, startActivity
                    // throws after the dialog, the runnable and the update above have already run.
                    installMod.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + installMod.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // The catch repeats those steps, so the dialog is shown again and a second
                    // 5000 ms runnable is queued; the update runs again only if ratings.get(0)
                    // still reads 0, and the store's web page opens instead.
                    installMod.verifyingDialog.show();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            installMod.verifyingDialog.dismiss();
                            installMod.playModButton.setVisibility(View.GONE);
                            installMod.installModButton.setVisibility(View.VISIBLE);
                        }
                    }, 5000);
                    List<String> ratings = installMod.database.getRatings();
                    int status = Integer.parseInt(ratings.get(0));
                    if (status == 0) {
                        SQLiteDatabase db = installMod.database.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("rate", 1);
                        db.update("rating", values,"rate = 0",  null);
                    }
                    installMod.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + installMod.getPackageName())));
                }
                break;
            default:
                // Any other value leaves the rating dialog open
                return;
        }
        installMod.ratingDialog.dismiss();
    }
}
