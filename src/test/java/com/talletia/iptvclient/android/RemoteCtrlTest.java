package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.AppContext;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;
import com.talletia.iptvclient.android.remote.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.stb.StandInSetTopBox;

/** Job 3: the remote-control screen names the chosen box and sends it d-pad, digit, key and text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteCtrlTest {

    private final StandInSetTopBox box = new StandInSetTopBox("Lounge", "uuid:stb-ctrl", "00:11:22:33:44:03", 1900);

    @After
    public void stopBox() {
        box.stop();
    }

    @Test
    public void drivesTheChosenBox() throws Exception {
        box.start();
        Context app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        final DeviceManager manager = SearchReset.manager();
        manager.searchDevices();
        Await.until(() -> find(manager) != null);
        manager.selectDevice(find(manager));
        // the name the user gave the box
        app.getSharedPreferences("stbcachefile", Context.MODE_PRIVATE).edit().putString(box.udn, "Kitchen TV").commit();

        RemoteCtrlNewActivity activity = Robolectric.buildActivity(RemoteCtrlNewActivity.class).setup().get();
        assertEquals("Kitchen TV", activity.titleText.getText().toString());

        View pad = activity.findViewById(R.id.img_remote_btn_ok);
        pad.layout(0, 0, 240, 240);
        touch(pad, MotionEvent.ACTION_DOWN, 120, 120);
        touch(pad, MotionEvent.ACTION_UP, 120, 120);
        activity.findViewById(R.id.num5).performClick();
        activity.findViewById(R.id.btn_mute).performClick();
        activity.contentEdit.setText("news");
        activity.findViewById(R.id.txt_send).performClick();
        Await.until(() -> box.keys.size() == 3 && box.texts.size() == 1);
        assertEquals("[4100, 53, 4108]", box.keys.toString());
        assertEquals("news", box.texts.get(0));
        assertEquals("5", ((TextView) activity.findViewById(R.id.txt_num_show)).getText().toString());

        // with no box chosen a key opens the picker instead
        manager.reset();
        activity.findViewById(R.id.btn_mute).performClick();
        assertEquals(activity.getString(R.string.toast_nostb), activity.titleText.getText().toString());
        assertTrue(activity.controller.isShowing());
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private Device find(DeviceManager manager) {
        for (Device d : manager.getDevices()) {
            if (box.udn.equals(d.getUDN())) return d;
        }
        return null;
    }
}
