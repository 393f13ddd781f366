/*
 * Tests how the Splash screen waits on MyApp's three status fields before moving on. In the tests,
 * 1 is reached after a successful load, 2 after a failed one, and 0 is set to stand for a load
 * still pending. The tests advance the main looper with idle(), then read which screen was started
 * and whether a toast appeared. Four paths are covered: every load is ready, one load becomes
 * ready late, the user leaves early, and a load fails so the screen restarts itself.
 */
package com.selbenex.onlymods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void readyStatesOpenMainActivity() throws Exception {
        AppTestSupport.awaitStartup();
        Splash splash = AppTestSupport.start(Splash.class);
        // When every status is already 1, half a second is enough for the splash to open
        // MainActivity and finish.
        AppTestSupport.idle(500);
        assertEquals(MainActivity.class, AppTestSupport.nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void statesReadyOnlyAtTheEndStillOpenMainActivity() throws Exception {
        AppTestSupport.awaitStartup();
        MyApp.contentListStatus = 0;
        Splash splash = AppTestSupport.start(Splash.class);
        // With contentListStatus still 0 after seven seconds, nothing is opened yet. Once it
        // becomes 1, MainActivity opens within another 1.5 seconds and no error toast is shown.
        AppTestSupport.idle(7000);
        assertNull(AppTestSupport.nextScreen(splash));
        MyApp.contentListStatus = 1;
        AppTestSupport.idle(1500);
        assertEquals(MainActivity.class, AppTestSupport.nextScreen(splash));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void leavingBeforeTheTimerEndsStopsIt() throws Exception {
        AppTestSupport.awaitStartup();
        MyApp.configStatus = 0;
        // The controller is kept so the test can drive pause, stop and destroy by hand.
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = controller.get();
        AppTestSupport.idle(3000);
        splash.onBackPressed();
        // After back and destroy, six more seconds (nine in all) must start nothing and show no
        // toast.
        controller.pause().stop().destroy();
        AppTestSupport.idle(6000);
        assertNull(AppTestSupport.nextScreen(splash));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void missingStatesRestartAndResendTheRequests() throws Exception {
        AppTestSupport.awaitStartup();
        String url = MyApp.configUrl;
        // The test server does not serve this address, so requests sent after the restart fail.
        MyApp.configUrl = "http://127.0.0.1:9/config.json";
        try {
            MyApp.configStatus = 0;
            Splash splash = AppTestSupport.start(Splash.class);
            // With configStatus held at 0 past eight seconds, the splash shows the connection
            // toast, starts a new Splash and finishes itself.
            AppTestSupport.idle(8100);
            assertEquals("Please, check your Internet connection and try again!", ShadowToast.getTextOfLatestToast());
            assertEquals(Splash.class, AppTestSupport.nextScreen(splash));
            assertTrue(splash.isFinishing());
            // The restart resends the requests; against the bad URL, each of the three statuses
            // ends at 2.
            AppTestSupport.await(() -> MyApp.configStatus == 2 && MyApp.contentListStatus == 2 && MyApp.modListStatus == 2);
        } finally {
            // MyApp.configUrl is static, so it is restored even when an assertion fails.
            MyApp.configUrl = url;
        }
    }
}
