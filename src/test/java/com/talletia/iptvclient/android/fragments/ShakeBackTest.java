/*
 * Checks that the remote-control page's replay key reads what a running StandInSetTopBox reports
 * and starts VOPlayerActivity on the same channel. The box is configured with a playing channel
 * URI and transport state before the page opens. It is chosen by its udn through SearchReset and
 * stopped after the test.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;
import com.talletia.iptvclient.android.voplayer.VOPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.stb.StandInSetTopBox;

/**
 * "Shake back": the remote-control page's replay key takes over the channel the box plays
 * (transport, then position info) and plays it in the app's player.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeBackTest {

    /**
     * One box per test instance, reporting the name, udn and address given here.
     */
    private final StandInSetTopBox box = new StandInSetTopBox("Living room", "uuid:stb-shake", "00:11:22:33:44:05", 1900);

    @After
    public void stopBox() {
        box.stop();
    }

    @Test
    public void replayKeyPlaysTheBoxChannelHere() throws Exception {
        box.start();
        // The channel code CH101 in this URI is what the player's address must end with below, as
        // /live/CH101_1.m3u8.
        box.currentUri = "iptv://channel?pushtype=0&channelcode=CH101&mixno=1";
        box.transportState = "PLAYING";
        MainActivityNew main = PhoneScreen.mainAsAlice();
        SearchReset.choose(box.udn);
        RemoteControlFragment remote = new RemoteControlFragment();
        Bundle args = new Bundle();
        // With SideMenu false the page opens the way the TV tab's and header's remote buttons open
        // it.
        args.putBoolean("SideMenu", false); // as the TV tab's and the header's remote buttons open it
        remote.setArguments(args);
        PhoneScreen.open(main, remote);

        // Activities started earlier are cleared so the next started activity can only be the
        // replay's player.
        shadowOf(main).clearNextStartedActivities();
        remote.getView().findViewById(R.id.btn_playback).performClick();
        Intent player = PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(VOPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The address is checked by its end only, the live channel code with its _1 suffix.
        assertTrue(player.getStringExtra("URL").endsWith("/live/CH101_1.m3u8"));
    }
}
