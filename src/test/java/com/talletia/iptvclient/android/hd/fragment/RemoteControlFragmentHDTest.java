package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;
import com.talletia.iptvclient.android.remote.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.stb.StandInSetTopBox;

/** Job 21 of the tablet: the home page's remote button opens the remote control; it names the box and drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class RemoteControlFragmentHDTest {

    private final StandInSetTopBox box = new StandInSetTopBox("Study", "uuid:stb-tablet", "00:11:22:33:44:21", 1900);

    @After
    public void stopBox() {
        box.stop();
    }

    @Test
    public void homeRemoteButtonDrivesTheBox() throws Exception {
        box.start();
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        SearchReset.choose(box.udn);
        MainFragmentHD main = (MainFragmentHD) screen.activity.getSupportFragmentManager().getFragments().get(0);
        new TabSwitchListener(main).onTabSelected(2, 0);
        final HomeFragmentHD home = (HomeFragmentHD) main.fragments.get(2);
        screen.await(() -> home.getView() != null);
        home.getView().findViewById(R.id.remote_image).performClick();
        screen.idle();
        View page = screen.top();
        assertEquals("Study", ((TextView) page.findViewById(R.id.title_txt)).getText().toString());

        page.findViewById(R.id.num7).performClick();
        page.findViewById(R.id.btn_home).performClick();
        Await.until(() -> box.keys.size() == 2);
        assertEquals("[55, 4124]", box.keys.toString());
        screen.close();
    }
}
