package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.RemoteCtrlNewActivity;
import com.talletia.iptvclient.android.baseclient.dialogs.OrderPopupWindow;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;
import com.talletia.iptvclient.android.remote.Await;
import com.talletia.iptvclient.android.voplayer.VOPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.stb.StandInSetTopBox;

/**
 * The side menu's remote control opens the remote-control screen, which names the chosen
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
        MainActivityNew main = PhoneScreen.mainAsAlice();
        SearchReset.choose(box.udn);
        // the name the user gave the box
        main.getSharedPreferences("stbcachefile", Context.MODE_PRIVATE).edit().putString(box.udn, "Kitchen TV").commit();

        RemoteCtrlNewActivity activity = openFromSideMenu(main);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_sideMenu).getVisibility());
        TextView title = (TextView) activity.findViewById(R.id.title_txt);
        assertEquals("Kitchen TV", title.getText().toString());

        View pad = activity.findViewById(R.id.img_remote_btn_ok);
        touch(pad, MotionEvent.ACTION_DOWN);
        touch(pad, MotionEvent.ACTION_UP);
        Finger.tap(activity.findViewById(R.id.btn_mute));
        Finger.tap(activity.findViewById(R.id.btn_num_mode));
        Finger.tap(activity.findViewById(R.id.num5));
        Finger.tap(activity.findViewById(R.id.btn_input_mode));
        ((EditText) activity.findViewById(R.id.etxt_content)).setText("news");
        Finger.tap(activity.findViewById(R.id.txt_send));
        Await.until(() -> box.keys.size() == 3 && box.texts.size() == 1);
        assertEquals("[4100, 4108, 53]", box.keys.toString());
        assertEquals("news", box.texts.get(0));

        DeviceManager.getInstance().reset();
        Finger.tap(activity.findViewById(R.id.v_outsideof_input));
        PhoneScreen.frames(activity.getWindow().getDecorView(), 500); // the text panel slides out
        assertEquals(View.GONE, activity.findViewById(R.id.ll_input_container).getVisibility());
        Finger.tap(activity.findViewById(R.id.num5));
        assertEquals(activity.getString(R.string.toast_nostb), title.getText().toString());
    }

    /** With no box in use a key opens the box picker; its Scan lists the box found again, and a tap picks it. */
    @Test
    public void pickerScanListsTheBoxAgain() throws Exception {
        box.start();
        MainActivityNew main = PhoneScreen.mainAsAlice();
        SearchReset.choose(box.udn); // found on the network,
        DeviceManager.getInstance().reset(); // but not in use
        RemoteCtrlNewActivity activity = openFromSideMenu(main);

        ListView boxes = scan(activity);
        assertEquals(1, boxes.getCount());
        Finger.tapRow(boxes, 0);
        assertEquals("Lounge", ((TextView) activity.findViewById(R.id.title_txt)).getText().toString());
    }

    /** The TV tab's remote, opened first and left behind, leaves the box picked in the side menu's remote to it. */
    @Test
    public void sideMenuRemoteNamesTheBoxPickedAfterTheTvTabRemote() throws Exception {
        // a box of its own: a box left in the device list under the other tests' name is not theirs to choose
        StandInSetTopBox study = new StandInSetTopBox("Study", "uuid:stb-behind", "00:11:22:33:44:40", 1900).start();
        try {
            MainActivityNew main = PhoneScreen.mainAsAlice();
            SearchReset.manager().reset(); // no box in use
            PopupWindow behind = tvTabRemoteKeyWithNoBox(main);
            RemoteControlFragment remote = main.findFragment(RemoteControlFragment.class);

            RemoteCtrlNewActivity activity = openFromSideMenu(main);
            ListView boxes = scan(activity);
            Finger.tapRow(boxes, 0);
            assertEquals("Study", ((TextView) activity.findViewById(R.id.title_txt)).getText().toString());
            assertFalse(behind.isShowing()); // the page out of sight opened no picker

            Finger.tap(activity.findViewById(R.id.btn_sideMenu)); // back to the TV tab's remote
            PhoneScreen.mainScreen.restart().resume();
            assertEquals("Study", remote.titleText.getText().toString());
            PhoneScreen.mainScreen.pause().stop(); // alice leaves the app
        } finally {
            study.stop();
        }
    }

    /** The TV tab's remote, left under the Set-top boxes page, opens no picker on its Search and names the box picked there on coming back. */
    @Test
    public void tvTabRemoteNamesTheBoxPickedOnTheBoxPageOverIt() throws Exception {
        StandInSetTopBox attic = new StandInSetTopBox("Attic", "uuid:stb-under", "00:11:22:33:44:44", 1900).start();
        try {
            MainActivityNew main = PhoneScreen.mainAsAlice();
            SearchReset.manager().reset(); // no box in use
            PopupWindow behind = tvTabRemoteKeyWithNoBox(main);
            RemoteControlFragment remote = main.findFragment(RemoteControlFragment.class);

            PhoneScreen.menuRow(main, STBMgrFragment.class);
            STBMgrFragment page = PhoneScreen.waitFor(() -> main.findFragment(STBMgrFragment.class));
            Finger.tap(page.getView().findViewById(R.id.btn_refresh_stb));
            PhoneScreen.waitFor(() -> !page.scanDialog.isShowing()); // the search has found the box
            ListView list = page.getView().findViewById(R.id.lv_stblist);
            PhoneScreen.frames(list.getRootView(), 1000); // the list fills
            int row = 0;
            while (!"Attic".equals(((Device) list.getItemAtPosition(row)).getFriendlyName())) row++;
            assertFalse(behind.isShowing()); // no remote picker over the box page
            Finger.tapRow(list, row);
            Finger.tap(page.getView().findViewById(R.id.btn_back));
            assertEquals("Attic", remote.titleText.getText().toString());
        } finally {
            attic.stop();
        }
    }

    /** The replay key (4118) takes over the channel the box plays and plays it here. */
    @Test
    public void replayKeyPlaysTheBoxChannelHere() throws Exception {
        // a box of its own: the other test's box, stopped, is still in the device list
        StandInSetTopBox playing = new StandInSetTopBox("Den", "uuid:stb-replay", "00:11:22:33:44:18", 1900);
        playing.currentUri = "iptv://channel?pushtype=0&channelcode=CH101&mixno=1";
        playing.transportState = "PLAYING";
        playing.start();
        try {
            MainActivityNew main = PhoneScreen.mainAsAlice();
            SearchReset.choose(playing.udn);
            RemoteCtrlNewActivity activity = openFromSideMenu(main);

            activity.findViewById(R.id.btn_playback).performClick();
            Intent player = PhoneScreen.waitFor(() -> shadowOf(activity).getNextStartedActivity());
            assertEquals(VOPlayerActivity.class.getName(), player.getComponent().getClassName());
            assertTrue(player.getStringExtra("URL").endsWith("/live/CH101_1.m3u8"));

            // the box turned to Sport Arena, sold in a package: its order is offered, nothing plays here
            playing.currentUri = "iptv://channel?pushtype=0&channelcode=CH102&mixno=2";
            activity.findViewById(R.id.btn_playback).performClick();
            OrderPopupWindow order = PhoneScreen.order();
            assertEquals("Premium Channels", PhoneScreen.text(PhoneScreen.product(order), R.id.product_describe));
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            playing.stop();
        }
    }

    /** TV tab → Remote, a key with no box in use, and Back out of the picker it opens; gives that picker. */
    private static PopupWindow tvTabRemoteKeyWithNoBox(MainActivityNew main) throws Exception {
        Finger.tap(PhoneScreen.tvTab(main).getView().findViewById(R.id.btnRemote));
        RemoteControlFragment remote = PhoneScreen.waitFor(() -> main.findFragment(RemoteControlFragment.class));
        PhoneScreen.frames(main.getWindow().getDecorView(), 1000); // the page slides in
        Finger.tap(remote.getView().findViewById(R.id.btn_home));
        PopupWindow behind = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        back(behind); // its picker closed
        return behind;
    }

    /** Taps the side menu's remote-control row and starts the screen it asks for. */
    private static RemoteCtrlNewActivity openFromSideMenu(MainActivityNew main) {
        shadowOf(main).clearNextStartedActivities();
        PhoneScreen.menuRow(main, RemoteControlFragment.class);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        PhoneScreen.mainScreen.pause();
        RemoteCtrlNewActivity remote = Robolectric.buildActivity(RemoteCtrlNewActivity.class, started).setup().get();
        PhoneScreen.mainScreen.stop(); // the main screen out of sight
        return remote;
    }

    /** A key tapped with no box in use opens the box picker; its Scan, tapped: the picker's list, once the search has found a box. */
    private static ListView scan(RemoteCtrlNewActivity activity) throws Exception {
        Finger.tap(activity.findViewById(R.id.btn_home));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        PhoneScreen.frames(activity.getWindow().getDecorView(), 1000); // the picker drops down
        Finger.tap(picker.getContentView().findViewById(R.id.refresh_llayout));
        ListView boxes = picker.getContentView().findViewById(R.id.liststb);
        for (int i = 0; i < 200 && boxes.getCount() == 0; i++) {
            Thread.sleep(25); // the search waits for answers while the screens go on drawing
            PhoneScreen.frames(activity.getWindow().getDecorView(), 50);
        }
        return boxes;
    }

    /** The Back key pressed while the popup is open. */
    private static void back(PopupWindow popup) {
        View root = popup.getContentView().getRootView();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A finger on the middle of the view as it is laid out on the screen. */
    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
