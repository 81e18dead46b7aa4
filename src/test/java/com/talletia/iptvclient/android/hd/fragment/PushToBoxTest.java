package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ListView;

import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.callback.StbSelectPopup;
import com.talletia.iptvclient.android.remote.Await;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import standin.stb.StandInSetTopBox;

/**
 * Job 6: a movie played on the tablet's detail page, the player's box name tapped and the box
 * picked: the box plays the title the page handed the player ("playuri4dlna").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class PushToBoxTest {

    private final StandInSetTopBox box = new StandInSetTopBox("Bedroom", "uuid:stb-push", "00:11:22:33:44:06", 1900);

    @After
    public void stopBox() {
        box.stop();
    }

    @Test
    public void pickedBoxPlaysTheMovie() throws Exception {
        box.start();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        TabletScreen screen = new TabletScreen("alice", "alice123");
        DetilMovieNewFragmentHD detail = screen.movie(0);
        Finger.tap(screen.top().findViewById(com.iptvclient.android.fastway.R.id.imgvew_play));
        screen.await(() -> detail.getChildFragmentManager().findFragmentByTag("VOPlayerFragment") != null);
        VOPlayerFragment player = (VOPlayerFragment) detail.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        String uri = player.getArguments().getString("playuri4dlna");

        // the tablet turned to landscape: the player goes full screen and shows its bar
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {9.8f, 0, 0}).build());
        ArrayList<View> name = new ArrayList<View>();
        player.getView().findViewsWithText(name, "TV", View.FIND_VIEWS_WITH_TEXT); // the box name in its bar
        name.get(0).performClick();
        StbSelectPopup popup = (StbSelectPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.refresh_llayout).performClick();
        ListView boxes = popup.getContentView().findViewById(R.id.listvew_player_stb);
        Await.until(() -> boxes.getCount() > 0); // Await moves the app's clock on for the search
        boxes.performItemClick(null, 0, 0); // the one box on this machine

        Await.until(() -> "PLAYING".equals(box.transportState));
        assertEquals(uri, box.currentUri);
        screen.close();
    }
}
