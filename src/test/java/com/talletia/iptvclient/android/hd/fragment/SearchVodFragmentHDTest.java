/*
 * Checks that a VOD search for "river", opened as a page on a logged-in tablet screen, lists
 * "River of Stars" as its first result.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The VOD results of a search, from the search server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class SearchVodFragmentHDTest {

    @Test
    public void searchFindsTheMovie() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        SearchVodFragmentHD page = new SearchVodFragmentHD();
        page.setSearchKeyword("river");
        screen.open(page, new Bundle());
        final ListView results = screen.top().findViewById(R.id.search_vod_gv);
        // Rows alone are not enough here: the probe also waits until the first row's name text is
        // non-empty, so the equality check below does not meet a row that exists but is still
        // blank.
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                if (results.getAdapter() == null || results.getAdapter().getCount() == 0) {
                    return false;
                }
                View row = results.getAdapter().getView(0, null, results);
                return ((TextView) row.findViewById(R.id.movie_detail_recomend_info_name_01)).getText().length() > 0;
            }
        });
        // The row is built again from the adapter with no convertView, so the name comes from the
        // adapter's current data and not from a laid-out child.
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("River of Stars", ((TextView) row.findViewById(R.id.movie_detail_recomend_info_name_01)).getText().toString());
        screen.close();
    }
}
