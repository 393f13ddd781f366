/*
 * Action-bar handler that shows Menu's static ratingDialog, so Menu.onCreate must have built it
 * first.
 */
package com.selbenex.onlymods;

import android.view.View;

public final class ShowRatingDialogListener implements View.OnClickListener {
    public ShowRatingDialogListener() {

    }

    @Override
    public void onClick(View v) {
        Menu.ratingDialog.show();
    }
}
