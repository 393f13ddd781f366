/*
 * Completion callback for the PangleAdHelper interstitial that, once the ad finishes, starts the
 * next screen from the MainActivity held by the given OpenAppClickListener.
 */
package com.selbenex.onlymods;

import android.content.Intent;

import app.ads2.PangleAdHelper;

public final class PangleAdCompleteCallback implements PangleAdHelper.PangleAdCallback {
    public final OpenAppClickListener listener;

    public PangleAdCompleteCallback(OpenAppClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinished() {
        Intent intent;

        // firstLaunch is 0 on the first start, which leads to HowTo; any other value leads to
        // Menu.
        if(MyApp.firstLaunch == 0) {
            intent = new Intent(listener.activity, HowTo.class);
        } else {
            intent = new Intent(listener.activity, Menu.class);
        }

        listener.activity.startActivity(intent);
    }
}
