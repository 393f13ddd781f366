/*
 * Checks two screens that close from their action bar button. Info must show a Pangle MREC in
 * adView with the shimmer hidden. PrivacyPolicy must load MyApp.privacyPolicyUrl, hide its
 * progress bar once the page finishes, and show a MAX banner.
 */
package com.selbenex.onlymods;

import static com.selbenex.onlymods.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.webkit.WebView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class InfoPrivacyPolicyTest {
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Test
    public void infoShowsPangleMrecAndClosesAsBack() {
        awaitStartup();
        MyApp.adsEnabled = true;
        MyApp.adNetwork = "pangle";
        var info = start(Info.class);
        ViewGroup adView = info.findViewById(R.id.adView);
        // The Pangle ad view is added asynchronously, so the test waits for it.
        await(() -> adView.getChildCount() == 1);
        assertEquals(View.GONE, info.findViewById(R.id.shimmerBanner).getVisibility());
        info.findViewById(R.id.actionbar_info).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsUrlHidesProgressAndClosesAsBack() {
        awaitStartup();
        MyApp.adsEnabled = true;
        MyApp.adNetwork = "max";
        var p = start(PrivacyPolicy.class);
        WebView web = p.findViewById(R.id.web_view);
        assertEquals(MyApp.privacyPolicyUrl, shadowOf(web).getLastLoadedUrl());
        View progress = p.findViewById(R.id.progressBarP);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The Robolectric WebView loads no page, so the test calls onPageFinished itself to end
        // loading.
        shadowOf(web).getWebViewClient().onPageFinished(web, MyApp.privacyPolicyUrl);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(1, ((ViewGroup) p.findViewById(R.id.adView)).getChildCount());
        p.findViewById(R.id.actionbar_info).performClick();
        assertTrue(p.isFinishing());
    }
}
