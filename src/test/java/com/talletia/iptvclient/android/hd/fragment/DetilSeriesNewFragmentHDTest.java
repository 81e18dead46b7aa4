package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 10 of the tablet: a series' detail page shows the series and its episodes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class DetilSeriesNewFragmentHDTest {

    @Test
    public void detailListsTheEpisodes() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        // episodes are asked for page by page (the whole-list loader of the tree reports nothing)
        ConfigStore.save("SeriesQueryByPage", "1");
        Bundle args = new Bundle();
        args.putString("programcode", "S001");
        args.putString("columncode", "0202");
        screen.open(new DetilSeriesNewFragmentHD(), args);
        final TextView director = screen.top().findViewById(R.id.detail_info_director_txtvew);
        final GridView episodes = screen.top().findViewById(R.id.detail_info_episode_gvew);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return director.getText().length() > 0
                        && episodes.getAdapter() != null && episodes.getAdapter().getCount() > 0;
            }
        });
        assertEquals("Jo Hart", director.getText().toString());
        assertEquals(6, episodes.getAdapter().getCount());
        screen.close();
    }
}
