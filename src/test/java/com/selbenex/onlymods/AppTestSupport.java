package com.selbenex.onlymods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.DownloadDatabase;

/**
 * Runs the config server's replacement (stubs/server under Python's static file server on
 * 127.0.0.1:8080, the address of MyApp.configUrl) and drives the app the way a device would.
 */
final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Starts the server at most once per JVM, and synchronized so that two callers don't both
     * spawn it. Anything already listening on 8080 is used as it is.
     */
    static synchronized void startServer() throws Exception {
        if (listening()) {
            return;
        }
        // Output is discarded so a full pipe can't block the Python process.
        Process server = new ProcessBuilder("python3", "-m", "http.server", "8080", "--bind", "127.0.0.1",
                "--directory", new File("stubs/server").getAbsolutePath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Kills the server when the JVM exits, since nothing else stops it.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Waits up to 100 × 100 ms = 10 s. If the port never opens, this returns anyway and the
        // requests fail later.
        for (int i = 0; i < 100 && !listening(); i++) {
            Thread.sleep(100);
        }
    }

    /**
     * A successful TCP connect means listening; any exception counts as not yet listening.
     */
    private static boolean listening() {
        try (Socket ignored = new Socket("127.0.0.1", 8080)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Forgets the states and lists of earlier tests, then waits for this run's three responses. */
    static void awaitStartup() {
        // Reset before waiting, because the states are static and a stale non-zero value would end
        // the wait at once.
        MyApp.configStatus = MyApp.contentListStatus = MyApp.modListStatus = 0;
        MyApp.contentList.clear();
        MyApp.cachedList.clear();
        // Any non-zero state counts, so an error (2) also ends the wait.
        await(() -> MyApp.configStatus != 0 && MyApp.contentListStatus != 0 && MyApp.modListStatus != 0);
    }

    /** Runs the main looper in real time until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // Checked before each step, so a condition that already holds returns without running the
        // looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            runFor(50);
        }
    }

    /** Runs the main looper for the given time, in real time. */
    static void runFor(long millis) {
        try {
            // The sleep lets background threads move on in wall time. The looper then catches up
            // by the same amount.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        idle(millis);
    }

    /** Advances the main looper's clock by the given time at once. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() creates, starts and resumes the activity, so the one returned is on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The screen that the activity started last, or null. */
    static Class<?> nextScreen(Activity activity) throws ClassNotFoundException {
        // Consumes the intent, so a second call returns the next one or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : Class.forName(next.getComponent().getClassName());
    }

    static DownloadDatabase database() {
        return new DownloadDatabase(RuntimeEnvironment.getApplication());
    }
}
