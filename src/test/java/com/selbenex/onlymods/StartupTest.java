package com.selbenex.onlymods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import model.DownloadItem;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void firstRunFillsSettingsListsAndFileRows() {
        AppTestSupport.awaitStartup();
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(MyApp.stateY, MyApp.stateZ, MyApp.stateA));
        assertEquals(0, MyApp.firstLaunch);
        assertEquals("max", MyApp.adNetwork);
        assertEquals("local-max-banner", MyApp.maxBannerId);
        assertEquals("local-pangle-native", MyApp.pangleNativeSlotId);
        assertEquals("http://127.0.0.1:8080/privacy.html", MyApp.privacyPolicyUrl);
        assertEquals(1000, MyApp.buttonDelayMillis);
        assertEquals(3, MyApp.nativeAdList.size());
        assertEquals("Castle Builder", ((DownloadItem) MyApp.nativeAdList.get(0)).title);
        DownloadItem details = (DownloadItem) MyApp.cachedList.get(1);
        assertEquals("forest_animals.mcaddon", details.fileTitle);
        assertEquals("2", details.size);
        assertEquals(Arrays.asList(0L, 0L, 0L), AppTestSupport.database().getDownloadedIds());
        assertEquals(Arrays.asList("0"), AppTestSupport.database().getRatings());
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("channel"));
    }
}
