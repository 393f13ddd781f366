/*
 * Checks what the application's startup requests leave in MyApp's static fields and in the
 * database, using the local test server's stubs/server/config.json. Some tests call onCreate again
 * to imitate a later launch or an unreachable server, then wait with awaitStartup for the requests
 * to settle. Other tests feed edited or empty documents straight to each success listener and
 * check the status field it sets.
 */
package com.selbenex.onlymods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import app.ads.AdsConfigCallback;
import app.ads.ConfigLoadListener;
import app.ads.ContentListCallback;
import app.ads.ContentListLoader;
import app.ads.ModListCallback;
import app.ads.ModListResponseHandler;
import model.DownloadItem;
import request.RemoteRequest;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void firstRunFillsSettingsListsAndFileRows() {
        AppTestSupport.awaitStartup();
        // Config, content list and mod list each end at 1 after a successful load.
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(MyApp.configStatus, MyApp.contentListStatus, MyApp.modListStatus));
        assertEquals(0, MyApp.firstLaunch);
        assertEquals("max", MyApp.adNetwork);
        assertEquals("local-max-banner", MyApp.maxBannerId);
        assertEquals("local-pangle-native", MyApp.pangleNativeSlotId);
        assertEquals("http://127.0.0.1:8080/privacy.html", MyApp.privacyPolicyUrl);
        assertEquals(1000, MyApp.buttonDelayMillis);
        assertEquals(3, MyApp.contentList.size());
        assertEquals("Castle Builder", ((DownloadItem) MyApp.contentList.get(0)).title);
        // cachedList holds the details entries; index 1 is Forest Animals, whose size arrives as
        // the string "2".
        DownloadItem details = (DownloadItem) MyApp.cachedList.get(1);
        assertEquals("forest_animals.mcaddon", details.fileTitle);
        assertEquals("2", details.size);
        // The first run adds one downloaded-id row per content item, each 0, plus a single rating
        // row "0".
        assertEquals(Arrays.asList(0L, 0L, 0L), AppTestSupport.database().getDownloadedIds());
        assertEquals(Arrays.asList("0"), AppTestSupport.database().getRatings());
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Startup also registers a notification channel with the id "channel".
        assertNotNull(manager.getNotificationChannel("channel"));
    }

    @Test
    public void laterRunSetsFirstLaunchOneAndAddsNoFileRows() {
        AppTestSupport.awaitStartup();
        // Running onCreate a second time imitates a later launch.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(1, MyApp.firstLaunch);
        AppTestSupport.awaitStartup();
        // The later launch must not add rows, so the count stays at three.
        assertEquals(3, AppTestSupport.database().getDownloadedIds().size());
    }

    @Test
    public void unreachableServerSetsStatesToTwo() {
        AppTestSupport.awaitStartup();
        String url = MyApp.configUrl;
        // Only configUrl is changed, yet all three statuses end at 2.
        MyApp.configUrl = "http://127.0.0.1:9/config.json";
        try {
            RuntimeEnvironment.getApplication().onCreate();
            AppTestSupport.awaitStartup();
        } finally {
            // The URL is restored before the assertion, so a failure here cannot leave it changed
            // for later tests.
            MyApp.configUrl = url;
        }
        assertEquals(Arrays.asList(2, 2, 2), Arrays.asList(MyApp.configStatus, MyApp.contentListStatus, MyApp.modListStatus));
    }

    @Test
    public void documentMissingAKeySetsItsStateToTwo() throws Exception {
        AppTestSupport.awaitStartup();
        // Each copy parsed from the server's own document loses one key: InstallTime from the ads
        // settings, Mod_Link from the third content item, and image1 from the first.
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), "UTF-8");
        JSONObject noInstallTime = new JSONObject(text);
        noInstallTime.getJSONObject("Data").getJSONObject("AdsController").remove("InstallTime");
        JSONObject noModLink = new JSONObject(text);
        noModLink.getJSONObject("Data").getJSONArray("content").getJSONObject(2).remove("Mod_Link");
        JSONObject noImage = new JSONObject(text);
        noImage.getJSONObject("Data").getJSONArray("content").getJSONObject(0).remove("image1");

        for (RemoteRequest.SuccessListener listener : Arrays.asList(new AdsConfigCallback(), new ConfigLoadListener())) {
            // The status is reset to 1 on every round, so a 2 can only come from the listener
            // under test.
            MyApp.configStatus = 1;
            listener.onSuccess(noInstallTime);
            assertEquals(2, MyApp.configStatus);
        }
        for (RemoteRequest.SuccessListener listener : Arrays.asList(new ModListCallback(), new ModListResponseHandler())) {
            // Both mod-list listeners must treat a missing Mod_Link as a failed load.
            MyApp.modListStatus = 1;
            listener.onSuccess(noModLink);
            assertEquals(2, MyApp.modListStatus);
        }
        for (RemoteRequest.SuccessListener listener : Arrays.asList(
                new ContentListCallback((MyApp) RuntimeEnvironment.getApplication(), AppTestSupport.database()),
                new ContentListLoader())) {
            // Both content-list listeners must treat a missing image1 as a failed load.
            MyApp.contentListStatus = 1;
            listener.onSuccess(noImage);
            assertEquals(2, MyApp.contentListStatus);
        }
    }

    @Test
    public void emptyModListStillCompletesTheContentRequest() throws Exception {
        AppTestSupport.awaitStartup();
        // An empty content array is a valid document, not a missing key.
        JSONObject empty = new JSONObject("{\"Data\": {\"content\": []}}");
        for (RemoteRequest.SuccessListener listener : Arrays.asList(
                new ContentListCallback((MyApp) RuntimeEnvironment.getApplication(), AppTestSupport.database()),
                new ContentListLoader())) {
            // Starting from 0, each listener must still set 1, so an empty list counts as a
            // completed request.
            MyApp.contentListStatus = 0;
            listener.onSuccess(empty);
            assertEquals(1, MyApp.contentListStatus);
        }
    }
}
