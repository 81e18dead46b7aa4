package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.remote.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.stb.StandInSetTopBox;

/** The home page's remote button opens the remote control; it names the box picked on its Set-top boxes page and drives it, its keys and its direction pad; its replay key doesn't show. */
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
        final HomeFragmentHD home = (HomeFragmentHD) screen.tab(2).fragments.get(2);
        screen.await(() -> home.getView() != null);
        Finger.tap(home.getView().findViewById(R.id.remote_image));
        View page = screen.top();
        TextView title = page.findViewById(R.id.title_txt);
        assertEquals("No set-top box found", title.getText().toString());

        // its Set-top boxes page lists the box the app has found: it is picked, then Back
        Finger.tap(page.findViewById(R.id.btn_setting));
        ListView list = screen.top().findViewById(R.id.lv_stblist);
        Await.until(() -> list.getChildCount() > 0);
        Finger.tapRow(list, 0);
        screen.activity.onBackPressed();
        assertEquals("Study", title.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.btn_backplay).getVisibility()); // no tablet code replays

        Finger.tap(page.findViewById(R.id.btn_num_mode));
        Finger.tap(page.findViewById(R.id.num7));
        Finger.tap(page.findViewById(R.id.btn_key_mode));
        Finger.tap(page.findViewById(R.id.btn_home));
        View pad = page.findViewById(R.id.img_remote_btn_ok);
        Finger.touch(pad, pad.getWidth() / 2f, pad.getHeight() / 2f); // the direction pad's OK
        Await.until(() -> box.keys.size() == 3);
        assertEquals("[55, 4124, 4100]", box.keys.toString());
        screen.close();
    }
}
