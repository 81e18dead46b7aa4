package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.LoginManager;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.callback.StbSelectPopup;
import com.talletia.iptvclient.android.remote.Await;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import standin.server.StandInServer;
import standin.stb.StandInSetTopBox;

/**
 * Job 11: a guest taps play on a paid channel in the TV tab's mini player and gets the order hint;
 * alice's player shows its order tip and sends a box picked in its bar no address.
 */
@RunWith(RobolectricTestRunner.class)
public class TvOrderHintTest {

    @Test
    public void guestGetsOrderHint() throws Exception {
        StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        new UserSession(context).setLoginFlag(false);
        LoginManager.getInstance().setLoginInProgress(false);
        ActivityCollector.getInstance().setLoginStatus(0);
        LoginManager.getInstance().login(context);
        Phone2.waitFor(() -> ActivityCollector.getInstance().getLoginStatus() == 5);
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        TvFragmentNew tv = Phone2.tvTab(main);
        TvChannelsFragment list = Phone2.waitFor(() -> tv.findFragment(TvChannelsFragment.class));
        Phone2.waitFor(() -> list.allChannels != null && !list.allChannels.isEmpty());
        tv.selectChannel("CH102", false);
        tv.getView().findViewById(R.id.imgvew_play).performClick();
        View hint = tv.getView().findViewById(R.id.llayout_small_screen_order_hint);
        Phone2.waitFor(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, hint.getVisibility());
    }

    /** alice plays Sport Arena, not ordered, from its TV-tab row, turns the phone and picks a box in the player's bar "TV": the box is told no address. */
    @Test
    public void boxPickedUnderTheOrderTipIsToldNoAddress() throws Exception {
        StandInSetTopBox box = new StandInSetTopBox("Porch", "uuid:stb-order-tip", "00:11:22:33:44:84", 1900).start();
        try {
            SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
            TvFragmentNew tv = Phone2.tvTab(Phone2.mainAsAlice());
            Finger.tap(Phone2.channelRow(tv, "CH102").findViewById(R.id.ll_channel_item));
            View player = Phone2.waitFor(() -> {
                android.support.v4.app.Fragment shown = tv.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
                return shown == null ? null : shown.getView();
            });
            ArrayList<View> tip = new ArrayList<View>();
            player.findViewsWithText(tip, "Order this programme to watch it", View.FIND_VIEWS_WITH_TEXT);
            assertTrue(tip.get(0).isShown());

            // the phone turned to landscape: the player shows its full-screen bar
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {9.8f, 0, 0}).build());
            ArrayList<View> locks = new ArrayList<View>();
            player.findViewsWithText(locks, "Lock", View.FIND_VIEWS_WITH_TEXT);
            View boxName = ((ViewGroup) locks.get(0).getParent()).getChildAt(1); // "TV", beside the bar's Lock
            Rect shown = new Rect();
            boxName.getGlobalVisibleRect(shown);
            int[] at = new int[2];
            player.getLocationOnScreen(at);
            Rect tipShown = new Rect();
            tip.get(0).getGlobalVisibleRect(tipShown);
            float y = (Math.max(shown.top, tipShown.bottom) + shown.bottom) / 2f; // below the tip, which covers the label's top in the small player
            Finger.touch(player, shown.exactCenterX() - at[0], y - at[1]);
            PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue("no box picker", picker instanceof StbSelectPopup && picker.isShowing());
            Finger.tap(picker.getContentView().findViewById(com.talletia.iptvclient.android.R.id.refresh_llayout));
            ListView boxes = picker.getContentView().findViewById(com.talletia.iptvclient.android.R.id.listvew_player_stb);
            int[] row = {-1};
            Await.until(() -> { // Await moves the app's clock on for the search
                for (int i = 0; i < boxes.getCount(); i++) {
                    if (box.udn.equals(((Device) boxes.getItemAtPosition(i)).getUDN())) row[0] = i;
                }
                return row[0] >= 0;
            });
            Finger.tapRow(boxes, row[0]);

            Await.until(() -> "alice".equals(box.user)); // the box is told its user first
            Thread.sleep(500); // and an address, were one sent, right after on the same worker
            assertEquals("", box.currentUri);
        } finally {
            box.stop();
        }
    }
}
