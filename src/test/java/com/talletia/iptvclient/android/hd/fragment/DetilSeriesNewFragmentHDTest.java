package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 10 of the tablet: a series opened from the video tab's Series column shows the series and its episodes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class DetilSeriesNewFragmentHDTest {

    @Test
    public void seriesOfTheVideoTabListsItsEpisodes() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        View videoTab = screen.tab(1).fragments.get(1).getView();
        final ViewGroup columns = (ViewGroup) ((ViewGroup) videoTab.findViewById(R.id.hs_view)).getChildAt(0);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return columns.getChildCount() > 1;
            }
        });
        Finger.tap(columns.getChildAt(1));
        final GridView videos = videoTab.findViewById(R.id.grid_all);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return videos.getAdapter() != null && videos.getAdapter().getCount() > 0
                        && "The Lighthouse".equals(name(videos.getAdapter().getView(0, null, videos)));
            }
        });
        Finger.tapRow(videos, 0);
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

    private static String name(View cell) {
        return ((TextView) cell.findViewById(R.id.title_txt)).getText().toString();
    }
}
