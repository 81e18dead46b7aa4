/*
 * Taps the fifth "mine" row to open the version page on the tablet screen, then waits on real time
 * and the main looper until the download button appears. It checks the newer version's text, taps
 * download and expects a view intent for the download URL. The URL is built from StandInServer's
 * base, and the process must be killed afterwards.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import standin.server.StandInServer;

/** The version page finds the newer version and opens its download page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class VersionUpdateFragmentHDTest {

    @Test
    public void newerVersionOpensItsDownloadPageAndQuits() throws Exception {
        // The base is read up front so the expected URL can be compared whole: the intent's data
        // must be this base plus "/app/client.apk".
        String base = StandInServer.baseUrl();
        TabletScreen screen = new TabletScreen("alice", "alice123");
        Finger.tap(screen.mineRow(4).findViewById(R.id.rl_version));
        View page = screen.top();
        FragmentActivity activity = screen.activity;
        Button download = page.findViewById(R.id.version_download);
        // At most 100 passes of 50 ms, about 5 s, idling the main looper each time so work posted
        // by the version check can run; the loop stops as soon as the button shows, and the assert
        // below catches a timeout.
        for (int i = 0; i < 100 && download.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.VISIBLE, download.getVisibility());
        assertEquals("New version: 2.1.0",
                ((TextView) page.findViewById(R.id.version_new)).getText().toString());
        Finger.tap(download);
        // The shadow hands back the intent the download tap started; without a started activity
        // this is null and the next line fails.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(base + "/app/client.apk", browser.getDataString());
        // ShadowProcess only records the kill, so the JVM keeps running and the test can assert on
        // it.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        screen.close();
    }
}
