package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.voplayer.BaseVOPlayerFragment;
import com.talletia.iptvclient.android.voplayer.WindowSurfaceView;
import com.talletia.iptvclient.common.program.BookmarkItem;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Item 4 of issue 17: a movie the user stopped part way, played again from the tablet's
 * bookmarks, is handed to the player with its resume point, which the player keeps to seek to
 * once the title is open; the ZTE engine refuses its licence first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WindowSurfaceView.class, qualifiers = "xlarge-land")
public class BookmarkResumeTest {

    @Test
    public void bookmarkedMovieResumesWhereTheUserStopped() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        // the player keeps the position where the user stopped, as the EPG's bookmark
        Map<String, Object> movie = new HashMap<String, Object>();
        movie.put("programcode", "M001");
        movie.put("contentcode", "M001");
        movie.put("columncode", "0201");
        movie.put("programname", "River of Stars");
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
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        screen.idle();
        final DetilMovieNewFragmentHD page = top(screen);
        final TextView title = page.getView().findViewById(R.id.title_text);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return title.getText().length() > 0;
            }
        });
        page.getView().findViewById(R.id.imgvew_play).performClick();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return "Playback failed".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        Field resume = BaseVOPlayerFragment.class.getDeclaredField("resumePosition");
        resume.setAccessible(true);
        assertEquals(600_000L, resume.getLong(page.vodPlayerFragment));
        screen.close();
    }

    private static DetilMovieNewFragmentHD top(TabletScreen screen) {
        DetilMovieNewFragmentHD page = null;
        for (Fragment f : screen.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DetilMovieNewFragmentHD) {
                page = (DetilMovieNewFragmentHD) f;
            }
        }
        return page;
    }
}
