package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;


import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.remote.Await;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.stb.StandInSetTopBox;

/**
 * A movie played on the tablet's detail page, the player's box name tapped and the box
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
        TabletScreen.accelerometer();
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
}
