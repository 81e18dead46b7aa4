package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 11b of the tablet: the live channel results of a search, from the search server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class SearchTVFragmentHDTest {

    @Test
    public void searchFindsTheChannel() throws Exception {
        TabletScreen screen = new TabletScreen("alice", "alice123");
        SearchTVFragmentHD page = new SearchTVFragmentHD();
        page.setKeyword("city");
        screen.open(page, new Bundle());
        final GridView results = screen.top().findViewById(R.id.search_live_gv);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return results.getAdapter() != null && results.getAdapter().getCount() > 0;
            }
        });
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("City News", ((TextView) row.findViewById(R.id.txt_channel_name_01)).getText().toString());
        screen.close();
    }
}
