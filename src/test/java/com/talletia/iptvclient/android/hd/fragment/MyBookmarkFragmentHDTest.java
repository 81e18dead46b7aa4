package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.common.program.BookmarkItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** Job 12 of the tablet: a movie watched part way is listed in the watch history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class MyBookmarkFragmentHDTest {

    @Test
    public void watchedMovieIsListed() throws Exception {
        final TabletScreen screen = new TabletScreen("bob", "bob123");
        // the player keeps the position where the user stopped, as the EPG's bookmark
        Map<String, Object> movie = new HashMap<String, Object>();
        movie.put("programcode", "M004");
        movie.put("contentcode", "M004");
        movie.put("columncode", "0201");
        movie.put("programname", "Night Signal");
        final int[] saved = {-1};
        new BookmarkItem(movie).saveBookmark(600, new BookmarkItem.StatusCallback() {
            @Override
            public void onResult(int returnCode, String errorMsg) {
                saved[0] = returnCode;
            }
        });
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return saved[0] >= 0;
            }
        });

        screen.open(new MyBookmarkFragmentHD(), new Bundle());
        final GridView grid = ((PullToRefreshGridView) screen.top().findViewById(R.id.fav_poster_gridview)).getRefreshableView();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
            }
        });
        assertEquals(1, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("Night Signal", ((TextView) item.findViewById(R.id.fav_vod_title)).getText().toString());
        screen.close();
    }
}
