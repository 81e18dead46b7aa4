package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.remote.Await;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import standin.stb.StandInSetTopBox;

/**
 * Job 6: a movie played on the tablet's detail page, the player's box name tapped and the box
 * picked: the box plays the title the page handed the player ("playuri4dlna"), or the one switched
 * to in the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class PushToBoxTest {

    private final StandInSetTopBox box = new StandInSetTopBox("Bedroom", "uuid:stb-push", "00:11:22:33:44:06", 1900);

    /** The box search's busy time ends with the test, as its pending reset would end it: the next picker searches anew. */
    @After
    public void endSearch() {
        SearchReset.manager();
    }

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
        TabletScreen.turn(9.8f, 0);
        TabletScreen.pickBox(player.getView()); // the one box on this machine

        Await.until(() -> "PLAYING".equals(box.transportState));
        assertEquals(uri, box.currentUri);
        screen.close();
    }

    /**
     * TV tab, City News' menu, yesterday: Night Desk played, then Market Watch switched in the
     * shown player; the tablet turned and the box picked: the box plays Market Watch.
     */
    @Test
    public void pickedBoxPlaysTheCatchUpSwitchedTo() throws Exception {
        box.start();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // alice's login reloads the TV columns: their tabs are made anew once the reload comes
        LiveChannelPlayTest.ColumnReload reload = new LiveChannelPlayTest.ColumnReload();
        EventBus.getDefault().register(reload);
        TabletScreen screen = new TabletScreen("alice", "alice123");
        LiveTvChannelListFragmentHD list = ((LiveTvFragmentHD) screen.tab(0).fragments.get(0)).channelListFragment;
        LiveChannelMenuFragmentHD menu = list.findFragment(LiveChannelMenuFragmentHD.class);
        screen.await(() -> reload.done && list.columnList.size() > 1 && list.channelList != null);
        EventBus.getDefault().unregister(reload);
        Finger.tap(((ViewGroup) list.columnScrollView.getChildAt(0)).getChildAt(1)); // News
        // the column's programmes on air come (and select its channel again) before the user taps City News
        screen.await(() -> !list.displayedChannels.isEmpty() && "CH101".equals(list.displayedChannels.get(0).getChannelCode())
                && !list.refreshPending && !menu.mPrograms.isEmpty());
        Finger.tapRow((ListView) list.getView().findViewById(R.id.list_channel), 0);
        TabletScreen.still(menu.mChannelAdapter, () -> !menu.mPrograms.isEmpty());
        Finger.tapRow((GridView) menu.getView().findViewById(R.id.hlv_days), 1);
        String yesterday = menu.mDates.get(1).replace("-", ".");
        screen.await(() -> menu.mPrograms.size() > 2 && menu.mPrograms.get(0).getStartTime().startsWith(yesterday));
        Finger.tapRow(menu.mProgramList, 0);
        screen.await(() -> "Playback failed".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        ProgramItem second = menu.mPrograms.get(2);
        Finger.tapRow(menu.mProgramList, 2);
        screen.await(() -> "Playback failed".equals(ShadowToast.getTextOfLatestToast()));

        TabletScreen.turn(9.8f, 0);
        TabletScreen.pickBox(menu.getChildFragmentManager().findFragmentByTag("VOPlayerFragment").getView());

        Await.until(() -> "PLAYING".equals(box.transportState));
        assertEquals("Market Watch", second.getProgramName());
        assertEquals("dlna://play?p=" + second.getProgramId() + "|CH101|CH101", box.currentUri);
        screen.close();
    }
}
