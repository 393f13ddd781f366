/*
 * Negative-button handler for the exit confirmation dialog; it cancels the dialog and leaves the
 * activity open.
 */
package com.selbenex.onlymods;

import android.content.DialogInterface;

public final class ExitCancelListener implements DialogInterface.OnClickListener {
    public ExitCancelListener() {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
