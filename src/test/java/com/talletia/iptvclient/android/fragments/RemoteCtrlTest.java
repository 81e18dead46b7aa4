package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.RemoteCtrlNewActivity;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;
import com.talletia.iptvclient.android.menu.model.MenuItem;
import com.talletia.iptvclient.android.remote.Await;
import com.talletia.iptvclient.android.voplayer.VOPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.stb.StandInSetTopBox;

/**
 * Job 3: the side menu's remote control opens the remote-control screen, which names the chosen
 * box and sends it d-pad, digit, key and text; with no box a key asks for one. Its replay key
 * takes over what the box plays.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteCtrlTest {

    private final StandInSetTopBox box = new StandInSetTopBox("Lounge", "uuid:stb-ctrl", "00:11:22:33:44:03", 1900);

    @After
    public void stopBox() {
        box.stop();
    }

    @Test
    public void sideMenuRemoteDrivesTheChosenBox() throws Exception {
        box.start();
        MainActivityNew main = Phone2.mainAsAlice();
        SearchReset.choose(box.udn);
        // the name the user gave the box
        main.getSharedPreferences("stbcachefile", Context.MODE_PRIVATE).edit().putString(box.udn, "Kitchen TV").commit();

        RemoteCtrlNewActivity activity = openFromSideMenu(main);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_sideMenu).getVisibility());
        TextView title = (TextView) activity.findViewById(R.id.title_txt);
        assertEquals("Kitchen TV", title.getText().toString());

        View pad = activity.findViewById(R.id.img_remote_btn_ok);
        pad.layout(0, 0, 240, 240);
        touch(pad, MotionEvent.ACTION_DOWN);
        touch(pad, MotionEvent.ACTION_UP);
        activity.findViewById(R.id.num5).performClick();
        activity.findViewById(R.id.btn_mute).performClick();
        ((EditText) activity.findViewById(R.id.etxt_content)).setText("news");
        activity.findViewById(R.id.txt_send).performClick();
        Await.until(() -> box.keys.size() == 3 && box.texts.size() == 1);
        assertEquals("[4100, 53, 4108]", box.keys.toString());
        assertEquals("news", box.texts.get(0));

        DeviceManager.getInstance().reset();
        activity.findViewById(R.id.btn_mute).performClick();
        assertEquals(activity.getString(R.string.toast_nostb), title.getText().toString());
    }

    /** Issue 18: the replay key (4118) takes over the channel the box plays and plays it here. */
    @Test
    public void replayKeyPlaysTheBoxChannelHere() throws Exception {
        // a box of its own: the other test's box, stopped, is still in the device list
        StandInSetTopBox playing = new StandInSetTopBox("Den", "uuid:stb-replay", "00:11:22:33:44:18", 1900);
        playing.currentUri = "iptv://channel?pushtype=0&channelcode=CH101&mixno=1";
        playing.transportState = "PLAYING";
        playing.start();
        try {
            MainActivityNew main = Phone2.mainAsAlice();
            SearchReset.choose(playing.udn);
            RemoteCtrlNewActivity activity = openFromSideMenu(main);

            activity.findViewById(R.id.btn_playback).performClick();
            Intent player = Phone2.waitFor(() -> shadowOf(activity).getNextStartedActivity());
            assertEquals(VOPlayerActivity.class.getName(), player.getComponent().getClassName());
            assertTrue(player.getStringExtra("URL").endsWith("/live/CH101_1.m3u8"));

            // the box turned to Sport Arena, sold in a package: its order is offered, nothing plays here
            playing.currentUri = "iptv://channel?pushtype=0&channelcode=CH102&mixno=2";
            activity.findViewById(R.id.btn_playback).performClick();
            AlertDialog order = Phone2.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog());
            assertEquals("CH102 is not in your subscription. Order it now?", shadowOf(order).getMessage().toString());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            playing.stop();
        }
    }

    /** Taps the side menu's remote-control row and starts the screen it asks for. */
    private static RemoteCtrlNewActivity openFromSideMenu(MainActivityNew main) {
        main.openMenu();
        ListView menu = (ListView) ((ViewGroup) main.findViewById(R.id.side_menu)).getChildAt(0);
        shadowOf(main).clearNextStartedActivities();
        for (int i = 0; i < menu.getCount(); i++) {
            if (((MenuItem) menu.getItemAtPosition(i)).fragmentClass == RemoteControlFragment.class) {
                menu.performItemClick(null, i, i);
            }
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(RemoteCtrlNewActivity.class, started).setup().get();
    }

    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 120, 120, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
