package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A home column's "more" grid names the column's videos and opens the one tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class HomeMoreFragmentHDTest {

    @Test
    public void moreGridNamesTheVideosAndOpensOne() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final HomeFragmentHD home = (HomeFragmentHD) screen.tab(2).fragments.get(2);
        // once Home's load has ended (the login reloads it) and its first column shows its videos
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return home.dynamicReady && home.dynamicView.getChildCount() > 0 && home.dynamicView.getChildAt(0).isShown();
            }
        });
        // the first home column (Movies) and its "more"
        Finger.tap(home.dynamicView.getChildAt(0).findViewById(R.id.dynamic_column_more_llayout));
        final GridView grid = (GridView) screen.top().findViewById(R.id.grid_all);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return grid.getAdapter().getCount() > 0;
            }
        });
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("River of Stars", ((TextView) cell.findViewById(R.id.title_txt)).getText().toString());
        // the posters stand in columns below the column's title
        assertEquals(Finger.row(grid, 0).getTop(), Finger.row(grid, 1).getTop());

        Finger.tapRow(grid, 0);
        TextView title = screen.movieTitle();
        assertEquals("River of Stars", title.getText().toString());
        screen.close();
    }
}
