package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 13 of the tablet: a movie added as a favourite by its detail page is listed in the favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class MyFavoriteFragmentHDTest {

    @Test
    public void favouriteOfTheDetailPageIsListed() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        final TabletScreen screen = new TabletScreen("bob", "bob123");
        Bundle args = new Bundle();
        args.putString("programcode", "M002");
        args.putString("columncode", "0201");
        final DetilMovieNewFragmentHD detail = screen.open(new DetilMovieNewFragmentHD(), args);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return detail.getVideoInfo() != null;
            }
        });
        // the page's own add (its favourite button waits for a favourite check that the page never asks)
        detail.addFavorite();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return detail.loggedIn;
            }
        });

        screen.open(new MyFavoriteFragmentHD(), new Bundle());
        final GridView grid = ((PullToRefreshGridView) screen.top().findViewById(R.id.fav_poster_gridview)).getRefreshableView();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return grid.getAdapter().getCount() > 0;
            }
        });
        assertEquals(1, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("Steel Harbour", ((TextView) item.findViewById(R.id.fav_vod_title)).getText().toString());
        screen.close();
    }
}
