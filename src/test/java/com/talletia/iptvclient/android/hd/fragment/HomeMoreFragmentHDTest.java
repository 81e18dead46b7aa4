package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.GridView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 2 of the tablet: a home column's "more" grid lists the column's videos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class HomeMoreFragmentHDTest {

    @Test
    public void moreGridListsTheColumnsVideos() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        Bundle args = new Bundle();
        args.putString("Type", "DynamicColumn");
        args.putString("ColumnCode", "0201");
        args.putString("ColumnName", "Movies");
        HomeMoreFragmentHD more = screen.open(new HomeMoreFragmentHD(), args);
        final GridView grid = (GridView) more.getView().findViewById(R.id.grid_all);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
            }
        });
        assertEquals("River of Stars", ((ProgramDetail) grid.getAdapter().getItem(0)).getTitle());
        screen.close();
    }
}
