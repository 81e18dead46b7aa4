/*
 * Opens the video page on the tablet screen with the column cache emptied, waits until its grid
 * has items, then checks the column names and the first video.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.GridView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.model.ColumnCache;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The video tab shows the VOD columns and the first column's videos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class VideoNewFragmentHDTest {

    @Test
    public void firstColumnShowsItsVideos() throws Exception {
        TabletScreen screen = new TabletScreen("alice", "alice123");
        // as after the app's start, no columns are kept yet
        ColumnCache.getInstance().clear();
        // The cache is cleared before the page opens, so the page cannot find columns kept by the
        // earlier login.
        final VideoNewFragmentHD page = screen.open(new VideoNewFragmentHD(), new Bundle());
        final GridView grid = screen.top().findViewById(R.id.grid_all);
        // Waits for an adapter with at least one item; columnNames and the first grid item are
        // read only after that point.
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
            }
        });
        // More than one name shows the full column list came back, not just the first column.
        assertTrue(page.columnNames.size() > 1);
        assertEquals("Movies", page.columnNames.get(0));
        assertEquals("River of Stars", ((ProgramDetail) grid.getAdapter().getItem(0)).getProgramName());
        screen.close();
    }
}
