/*
 * Checks under Robolectric how the app uses ConnectivityReceiver. A connectivity broadcast raises
 * the connection toast only when no connected network is active, and each listed screen holds
 * exactly one such receiver while started and none once stopped. The local config server starts
 * once per class, and each test first resets the app state and waits for startup through
 * awaitStartup.
 */
package com.selbenex.onlymods;

import static com.selbenex.onlymods.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.Arrays;

import network.ConnectivityReceiver;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    /**
     * Counts only ConnectivityReceiver instances among the application's registered receivers, so
     * other receivers never change the result.
     */
    private static long receivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof ConnectivityReceiver).count();
    }

    /**
     * A null state sets no active network at all. Idling the main looper lets the registered
     * receiver handle the broadcast before counting. The returned count is the total of toasts
     * shown so far in the test, not just those from this change.
     */
    private static int toastsAfterChange(NetworkInfo.State state) {
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo active = state == null ? null : ShadowNetworkInfo.newInstance(null, 1, 0, true, state);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(active);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        return ShadowToast.shownToastCount();
    }

    @Test
    public void lostConnectionShowsToastConnectedDoesNot() {
        awaitStartup();
        // The started Info screen registers the receiver that gets the broadcasts below.
        start(Info.class);
        // The counts run 0, 1, 2: a connected network adds no toast, while a disconnected network
        // and a missing one each add one.
        assertEquals(0, toastsAfterChange(NetworkInfo.State.CONNECTED));
        assertEquals(1, toastsAfterChange(NetworkInfo.State.DISCONNECTED));
        assertEquals(2, toastsAfterChange(null));
        assertEquals("Please, check your Internet connection and try again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screensRegisterOnStartAndUnregisterOnStop() {
        awaitStartup();
        for (Class<? extends Activity> screen :
                Arrays.asList(MainActivity.class, Menu.class, Content.class, Info.class, PrivacyPolicy.class)) {
            // setup drives create, start and resume, after which exactly one receiver must be
            // registered.
            var c = Robolectric.buildActivity(screen).setup();
            assertEquals(screen + "", 1, receivers());
            // After pause and stop the count must drop to zero, so a receiver left over from one
            // screen would also fail the next screen's check of 1.
            c.pause().stop();
            assertEquals(screen + "", 0, receivers());
        }
    }
}
