/*
 * Opens the home tab as alice and, for each of three link types, taps the first banner in
 * bannerList carrying that type, checking that the intent started targets VOPlayerActivity with
 * the banner's link source as URL and type 3. The intent from the last pass, the channelvrurl
 * banner, is then used to build the player activity, and the test waits for the "Playback failed"
 * toast and reads the ZTEVRPlayer log for the path and the licence failure.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.model.CarouselItem;
import com.talletia.iptvclient.android.voplayer.VOPlayerActivity;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * VR banners: home banners that link to a VOD address, a channel address and a VR
 * channel address each open the app's full-screen player on the VR engine with that address; the
 * VR engine refuses its licence.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class VrBannerTest {

    @Test
    public void addressBannersPlayOnTheVrEngine() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        HomeFragment home = PhoneScreen.tab(main, 0);
        PhoneScreen.waitFor(() -> home.gallery.getAdapter() != null && home.gallery.getVisibility() == View.VISIBLE);
        Intent play = null;
        for (String type : new String[] {"vodurl", "channelurl", "channelvrurl"}) {
            int pos = 0;
            // Linear search for the first banner of this type; if none exists, get throws
            // IndexOutOfBoundsException once pos passes the end.
            while (!type.equals(home.bannerList.get(pos).getLinkType())) {
                pos++;
            }
            CarouselItem banner = home.bannerList.get(pos);
            Finger.tapRow(home.gallery, pos);
            // getNextStartedActivity returns null until an activity start is recorded and removes
            // the one it returns, so each pass reads its own banner's intent.
            play = PhoneScreen.waitFor(() -> shadowOf(main.getApplication()).getNextStartedActivity());
            assertEquals(VOPlayerActivity.class.getName(), play.getComponent().getClassName());
            assertEquals(banner.getLinkSource(), play.getStringExtra("URL"));
            assertEquals(3, play.getIntExtra("type", 0)); // PlayerBuilder's VR type
        }

        // Clearing the log first leaves only the lines this player run writes.
        ShadowLog.clear();
        // play holds the intent from the last pass, that of the channelvrurl banner.
        Robolectric.buildActivity(VOPlayerActivity.class, play).setup();
        PhoneScreen.waitFor(() -> "Playback failed".equals(ShadowToast.getTextOfLatestToast()));
        String vr = ShadowLog.getLogsForTag("ZTEVRPlayer").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        // (?s) lets the dot cross the joined newlines; the path line, with any port, must come
        // before a line containing LicenseCheckFail.
        assertTrue(vr, vr.matches("(?s).*mPath is http://127.0.0.1:\\d+/live/CH101_1.m3u8\n.*LicenseCheckFail.*"));
    }
}
