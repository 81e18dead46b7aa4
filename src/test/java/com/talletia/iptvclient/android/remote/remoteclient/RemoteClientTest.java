package com.talletia.iptvclient.android.remote.remoteclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.remote.Await;
import com.talletia.iptvclient.android.remote.core.ScanReceiveThread;
import com.talletia.iptvclient.android.remote.core.ScanSendThread;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.stb.StandInSetTopBox;

/** From its launcher entry, the remote client scans for the box, connects, and sends touch, key and text commands. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteClientTest {

    private final StandInSetTopBox box = new StandInSetTopBox("Living room", "uuid:stb-remote", "00:11:22:33:44:04", 1900);

    @After
    public void stopBox() {
        box.stop();
    }

    @Test
    public void scansConnectsAndDrivesTheBox() throws Exception {
        box.start();
        // the launcher's remote-input entry is the loading screen; it opens the remote client after a second
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo entry = null;
        for (ResolveInfo r : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0)) {
            if (LoadActivity.class.getName().equals(r.activityInfo.name)) entry = r;
        }
        assertNotNull(entry);
        LoadActivity loading = Robolectric.buildActivity(LoadActivity.class, launch).setup().get();
        Await.until(() -> loading.isFinishing());
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> remote = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity activity = remote.get();

        // tapping the status line searches; the one box found is connected to by itself
        activity.findViewById(R.id.tv_status).performClick();
        // digits tapped quickly on the keypad while the box shown is being connected to all reach it, in order
        Await.until(() -> "127.0.0.1".equals(activity.statusText.getText().toString()));
        for (int key : new int[] {R.id.iv_keyboard_1, R.id.iv_keyboard_2, R.id.iv_keyboard_3, R.id.iv_keyboard_0}) {
            activity.findViewById(key).performClick();
        }
        Await.until(() -> box.touchArea != null);
        assertEquals("127.0.0.1", activity.statusText.getText().toString());
        assertEquals("[1, 2, 3, 0]", box.keys.toString());

        // a tap on the touch area in mouse mode is a click
        View touch = activity.findViewById(R.id.layout_touch);
        touch.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN));
        touch.dispatchTouchEvent(event(MotionEvent.ACTION_UP));
        assertNotNull(box.awaitFrame("action:9;value:0", 5000));

        release(activity.findViewById(R.id.iv_back));
        assertNotNull(box.awaitFrame("action:1;value:back", 5000));

        release(activity.findViewById(R.id.iv_top_more));
        assertNotNull(box.awaitFrame("action:4;value:0", 5000));
        activity.inputEdit.setText("news");
        activity.submitButton.performClick();
        assertNotNull(box.awaitFrame("action:5;value:news", 5000));
        assertTrue(box.inputOpen);
        assertEquals(1, box.clicks);
        assertEquals("news", box.texts.get(0));

        // BACK leaves the remote; once it is gone no scan thread is left running
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        remote.pause().stop().destroy();
        Await.until(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t instanceof ScanReceiveThread || t instanceof ScanSendThread));
    }

    private static void release(View v) {
        v.dispatchTouchEvent(event(MotionEvent.ACTION_UP));
    }

    private static MotionEvent event(int action) {
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, 10, 10, 0);
    }
}
