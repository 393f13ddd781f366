/*
 * Drives the Content preview screen for one catalog position: its texts, image slider, native ad
 * and navigation, and the download flow. That flow runs from the storage permission request
 * through the progress dialog, the database marks, the notifications and the move to InstallMod.
 * content() resets startup and opens a screen. download() clicks the button, checks the permission
 * request and answers it with a given result.
 */
package com.selbenex.onlymods;

import static com.selbenex.onlymods.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    private static final String[] PERMS = {Manifest.permission.READ_EXTERNAL_STORAGE};

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    /**
     * Runs awaitStartup before open, because awaitStartup clears the lists and states that earlier
     * tests filled.
     */
    private static Content content(int position, boolean ads) {
        awaitStartup();
        return open(position, ads);
    }

    /**
     * The ad flags are set before the screen starts, so the started screen sees them; "max" with
     * maxNativeEnabled selects the MAX native ad.
     */
    private static Content open(int position, boolean ads) {
        MyApp.adsEnabled = ads;
        MyApp.adNetwork = "max";
        MyApp.maxNativeEnabled = true;
        return start(Content.class,
                new Intent(RuntimeEnvironment.getApplication(), Content.class).putExtra("position", position));
    }

    /**
     * Robolectric records the permission request but does not answer it, so the test calls
     * onRequestPermissionsResult itself with request code 80. Clearing the started activities
     * first lets nextScreen see only what the answer starts.
     */
    private static void download(Content content, int result) {
        content.findViewById(R.id.btn_download).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(content).getLastRequestedPermission();
        assertEquals(80, request.requestCode);
        assertArrayEquals(PERMS, request.requestedPermissions);
        shadowOf(content).clearNextStartedActivities();
        content.onRequestPermissionsResult(80, PERMS, new int[]{result});
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads the text of the notification with id 1, which both the finished and the canceled
     * downloads use.
     */
    private static String notificationText() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(1).extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void showsModAtPositionWithSliderAdsBackAndInfo() throws Exception {
        // Position 1 of the catalog served by the local server is the Forest Animals mod.
        Content content = content(1, true);
        View screen = content.getWindow().getDecorView();
        assertEquals("Forest Animals", text(screen, R.id.title_info));
        assertEquals("forest_animals.mcaddon", text(screen, R.id.file_title));
        assertEquals("Adds deer, foxes and owls to forests.", text(screen, R.id.text_details));
        ViewPager2 slider = (ViewPager2) ((ViewGroup) content.findViewById(R.id.image_slider)).getChildAt(0);
        // Three pages are expected, one per image1, image2 and image3 field of the mod.
        assertEquals(3, slider.getAdapter().getItemCount());
        // The native ad arrives asynchronously, so the test waits until the shimmer is gone and
        // the container holds the one ad view.
        await(() -> content.findViewById(R.id.shimmerBanner).getVisibility() == View.GONE
                && ((ViewGroup) content.findViewById(R.id.native_Ad_Container)).getChildCount() == 1);
        content.findViewById(R.id.actionbar_info).performClick();
        assertEquals(Info.class, nextScreen(content));
        content.findViewById(R.id.actionbar_back).performClick();
        assertTrue(content.isFinishing());
    }

    @Test
    public void grantedDownloadCountsToHundredMarksFileAndNextOpensInstallMod() throws Exception {
        // Position 0 is castle_builder.mcaddon, whose size shows as 1Mb.
        Content content = content(0, true);
        download(content, PackageManager.PERMISSION_GRANTED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View box = dialog.getWindow().getDecorView(), next = box.findViewById(R.id.downloading_btn_next);
        assertTrue(dialog.isShowing());
        assertEquals("castle_builder.mcaddon", text(box, R.id.downloading_Text));
        assertEquals("1Mb", text(box, R.id.downloading_size));
        // The Next button stays invisible until the download reaches 100%.
        assertEquals(View.INVISIBLE, next.getVisibility());
        // The main thread lags behind the download timer, as a busy UI thread does.
        Thread.sleep(3100);
        await(() -> text(box, R.id.downloading_percentage).equals("100%"));
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals("0kb/s", text(box, R.id.downloading_internet_speed));
        // One flag per catalog mod: after downloading position 0 only the first entry is 1.
        assertEquals(Arrays.asList(1L, 0L, 0L), database().getDownloadedIds());
        assertEquals("Download finished", notificationText());
        next.performClick();
        // InstallMod may be started after a delay; peek waits without consuming the intent, and
        // nextScreen then takes it.
        await(() -> shadowOf(content).peekNextStartedActivity() != null);
        assertEquals(InstallMod.class, nextScreen(content));
    }

    @Test
    public void alreadyDownloadedModGoesStraightToInstallMod() throws Exception {
        awaitStartup();
        // Marks the mod as downloaded after awaitStartup, which open does not repeat, so the
        // screen opens with the mark already stored.
        database().markDownloaded(2);
        Content content = open(2, false);
        download(content, PackageManager.PERMISSION_GRANTED);
        assertEquals(InstallMod.class, nextScreen(content));
        // No progress dialog may appear for a mod that is already downloaded.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void closeBeforeHundredAsksResumeOrCancel() {
        Content content = content(2, false);
        download(content, PackageManager.PERMISSION_GRANTED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.downloading_close).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The positive answer resumes: the question closes while the progress dialog stays open;
        // runFor lets the dismissal run.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runFor(50);
        assertFalse(ask.isShowing());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.downloading_close).performClick();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        // The negative answer cancels: the progress dialog closes and the notification changes to
        // "Download canceled".
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runFor(50);
        assertFalse(dialog.isShowing());
        assertEquals("Download canceled", notificationText());
    }

    @Test
    public void deniedShowsPermissionNeeded() {
        Content content = content(0, true);
        // A denied answer shows the "Permission needed" alert, and its positive button ends with
        // the "Permission denied" toast.
        download(content, PackageManager.PERMISSION_DENIED);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission needed", shadowOf(alert).getTitle().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runFor(50);
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }
}
