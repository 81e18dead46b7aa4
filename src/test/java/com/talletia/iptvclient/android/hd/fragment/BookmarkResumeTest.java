package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.voplayer.BaseVOPlayerFragment;
import com.talletia.iptvclient.android.voplayer.WindowSurfaceView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Tablet bookmark resume: a movie the user stopped part way, played again from the tablet's
 * bookmarks, is handed to the player with its resume point, which the player keeps to seek to
 * once the title is open; the ZTE engine refuses its licence first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WindowSurfaceView.class, qualifiers = "xlarge-land")
public class BookmarkResumeTest {

    @Test
    public void bookmarkedMovieResumesWhereTheUserStopped() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        // the player kept the position where the user stopped, as the EPG's bookmark
        TabletScreen.bookmark("M001", 600);

        final GridView grid = MyBookmarkFragmentHDTest.listed(screen, screen.mineRow(3));
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        screen.idle();
        final DetilMovieNewFragmentHD page = (DetilMovieNewFragmentHD) screen.topPage();
        screen.movieTitle();
        Finger.tap(page.getView().findViewById(R.id.imgvew_play));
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
}
