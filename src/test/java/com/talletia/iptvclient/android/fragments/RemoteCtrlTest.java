package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.RemoteCtrlNewActivity;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;
import com.talletia.iptvclient.android.remote.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.stb.StandInSetTopBox;

/**
 * Job 3: the side menu's remote control opens the remote-control screen, which names the chosen
 * box and sends it d-pad, digit, key and text; with no box a key asks for one.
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

        shadowOf(main).clearNextStartedActivities();
        main.showRemoteControl(true); // the side menu's remote-control item
        Intent started = shadowOf(main).getNextStartedActivity();
        RemoteCtrlNewActivity activity = Robolectric.buildActivity(RemoteCtrlNewActivity.class, started).setup().get();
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

    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 120, 120, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
