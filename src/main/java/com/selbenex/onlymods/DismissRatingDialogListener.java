/*
 * Button handler that dismisses Menu's static ratingDialog, so a Menu must have run onCreate
 * first.
 */
package com.selbenex.onlymods;

import android.view.View;

public final class DismissRatingDialogListener implements View.OnClickListener {
    public DismissRatingDialogListener() {
    }

    @Override
    public void onClick(View v) {
        Menu.ratingDialog.dismiss();
    }
}
