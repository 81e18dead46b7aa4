/*
 * Exercises CommonDialogActivity, which each test builds directly with an "advCode" extra shaped
 * like a query string of videocode, title and content. Tapping the dialog's OK asks the ad server
 * about that code. The test then polls the activity's shadow for the intent it starts, or polls
 * the notification manager when the app process is made to look backgrounded. open() builds and
 * resumes a fresh dialog for one advCode, and waitStarted() waits for whatever that dialog starts
 * next. Each test first brings up the main screen through PhoneScreen.mainAsAlice().
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.CommonDialogActivity;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.voplayer.VOPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An ad's dialog (its advCode from a push) asks the ad server about the video; a link ad
 * opens its page, a video ad plays the video its answer names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class AdvertisementTest {

    @Test
    public void linkAdOpensPageAndVideoAdPlays() throws Exception {
        PhoneScreen.mainAsAlice();
        // The title and content fields of the advCode are shown as the dialog's title and body;
        // videocode picks which ad the server is asked about.
        CommonDialogActivity link = open("videocode=M002&title=Steel Harbour&content=Now on demand");
        assertEquals("Steel Harbour", ((TextView) link.findViewById(R.id.common_confirm_dlg_title)).getText().toString());
        assertEquals("Now on demand", ((TextView) link.findViewById(R.id.common_confirm_dlg_content)).getText().toString());
        Finger.tap(link.findViewById(R.id.common_confirm_dlg_ok));
        // OK finishes the dialog at once, but the page's intent is polled for afterwards, because
        // it can be recorded only once the ad server has answered.
        assertTrue(link.isFinishing());
        Intent page = waitStarted(link);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the path suffix is checked, so the server's host and port do not matter.
        assertTrue(page.getDataString(), page.getDataString().endsWith("/ad/harbour.html"));

        CommonDialogActivity video = open("videocode=M001&title=River of Stars&content=Trailer");
        Finger.tap(video.findViewById(R.id.common_confirm_dlg_ok));
        Intent player = waitStarted(video);
        assertEquals(VOPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The URL names M005 while the ad's code was M001, so the played video comes from the
        // server's answer and not from the code itself.
        assertTrue(player.getStringExtra("URL"), player.getStringExtra("URL").contains("/vod/M005"));
    }

    /** A video ad whose code is the only field: its OK still plays the video. */
    @Test
    public void videoAdOfItsCodeAlonePlays() throws Exception {
        PhoneScreen.mainAsAlice();
        // No title or content fields: only the code reaches the dialog.
        CommonDialogActivity video = open("videocode=M001");
        Finger.tap(video.findViewById(R.id.common_confirm_dlg_ok));
        Intent player = waitStarted(video);
        assertTrue(player.getStringExtra("URL"), player.getStringExtra("URL").contains("/vod/M005"));
    }

    /** A link ad whose answer comes while the app is in the background: a notification opens its page. */
    @Test
    public void linkAdInBackgroundIsNotified() throws Exception {
        PhoneScreen.mainAsAlice();
        CommonDialogActivity link = open("videocode=M002&title=Steel Harbour&content=Now on demand");
        Context app = RuntimeEnvironment.getApplication();
        // A process entry for the app's own package with importance CACHED; setProcesses replaces
        // the shadow's list, so any foreground check sees only this one non-foreground process.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(java.util.Collections.singletonList(process));
        Finger.tap(link.findViewById(R.id.common_confirm_dlg_ok));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The supplier yields null while nothing has been posted, which keeps waitFor polling
        // until the first notification appears.
        Notification ad = PhoneScreen.waitFor(() -> shadowOf(notifications).getAllNotifications().isEmpty() ? null
                : shadowOf(notifications).getAllNotifications().get(0));
        // The shadow exposes the Intent wrapped inside the notification's PendingIntent.
        Intent page = shadowOf(ad.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().endsWith("/ad/harbour.html"));
    }

    private static CommonDialogActivity open(String advCode) {
        // setup() runs the lifecycle through to a resumed, visible activity, so its views can be
        // tapped at once.
        Intent intent = new Intent().putExtra("advCode", advCode);
        return Robolectric.buildActivity(CommonDialogActivity.class, intent).setup().get();
    }

    private static Intent waitStarted(CommonDialogActivity activity) throws InterruptedException {
        // getNextStartedActivity returns null until a start is recorded, and it consumes each
        // intent it returns.
        return PhoneScreen.waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }
}
