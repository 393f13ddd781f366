package com.selbenex.onlymods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (mvn -q test-compile exec:exec@start): serves stubs/server on 127.0.0.1, then runs the
 * app in Robolectric as Android would, from the manifest's Application and LAUNCHER activity,
 * starting each activity that a screen starts, until Splash has moved on; prints the screen reached
 * and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * A plain main, so the app can run outside a test runner; the exit code is 0 only when the run
     * passed.
     */
    public static void main(String[] args) throws Exception {
        AppTestSupport.startServer();
        Result result = JUnitCore.runClasses(Launcher.class);
        // runClasses prints nothing itself, so failures are printed here.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent the home screen would use, resolved from the manifest's LAUNCHER activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = launch(intent);
        Activity launcher = screen;
        // Allows Splash 30 s to move on; if it doesn't, the launcher screen itself is printed.
        long end = System.currentTimeMillis() + 30_000;
        // Stops at the first screen whose class differs from the launcher's.
        while (screen.getClass() == launcher.getClass() && System.currentTimeMillis() < end) {
            AppTestSupport.runFor(100);
            // Consumes the intent, so each started activity is launched once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = launch(next);
            }
        }
        // Lets the screen reached load its ad and show its delayed views.
        AppTestSupport.runFor(MyApp.buttonDelayMillis + 500);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Prints visible TextViews depth first; a hidden view hides its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
