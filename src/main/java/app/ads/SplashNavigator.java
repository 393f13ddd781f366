/*
 * Runnable that leaves the splash screen by starting MainActivity and finishing the Splash
 * activity, so back navigation does not return to it.
 */
package app.ads;

import android.content.Intent;

import com.selbenex.onlymods.MainActivity;
import com.selbenex.onlymods.Splash;

public final class SplashNavigator implements Runnable{
    public final Splash activity;

    public SplashNavigator(Splash act) {
        this.activity = act;
    }

    @Override public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
