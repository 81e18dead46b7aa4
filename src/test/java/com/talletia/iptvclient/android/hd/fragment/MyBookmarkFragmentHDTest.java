package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.voplayer.WindowSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;


/** A movie watched part way is listed in the watch history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class MyBookmarkFragmentHDTest {

    @Test
    public void watchedMovieIsListed() throws Exception {
        final TabletScreen screen = new TabletScreen("bob", "bob123");
        TabletScreen.bookmark("M004", 600);

        final GridView grid = listed(screen, screen.mineRow(3));
        assertEquals(1, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("Night Signal", ((TextView) item.findViewById(R.id.fav_vod_title)).getText().toString());
        screen.close();
    }

    /** Alice's River of Stars played on its page and left: the Bookmarks row lists it. */
    @Test
    @Config(shadows = WindowSurfaceView.class)
    public void movieLeftIsListed() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        screen.movie(0); // River of Stars
        Finger.tap(screen.top().findViewById(R.id.imgvew_play));
        TabletScreen.await(() -> TabletScreen.engineLog().contains("mPath is"));
        assertTrue(TabletScreen.engineLog(), TabletScreen.engineLog().contains("mPath is"));
        screen.activity.onBackPressed(); // left
        screen.idle();
        TabletScreen.await(() -> kept()); // the bookmark the player keeps, answered by the server

        final GridView grid = listed(screen, screen.mineRow(3));
        assertEquals("bookmarks listed", 1, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("River of Stars", ((TextView) item.findViewById(R.id.fav_vod_title)).getText().toString());
        screen.close();
    }

    /**
     * Alice's The Lighthouse, episode 4 played on its page and left: the Bookmarks
     * row opens the series' own page; Delete then removes the episode's bookmark.
     */
    @Test
    @Config(shadows = WindowSurfaceView.class)
    public void episodeLeftOpensItsSeries() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        episodeLeft(screen, 3);

        View page = screen.mineRow(3);
        final GridView grid = listed(screen, page);
        Finger.tapRow(grid, 0);
        final GridView episodes = screen.top().findViewById(R.id.detail_info_episode_gvew);
        TabletScreen.await(() -> episodes.getCount() > 0);
        assertEquals("The Lighthouse 1", screen.movieTitle().getText().toString());
        assertEquals("episodes", 6, episodes.getCount());
        screen.activity.onBackPressed();
        screen.idle();
        Finger.tap(page.findViewById(R.id.edit_txt));
        Finger.tapRow(grid, 0);
        Finger.tap(page.findViewById(R.id.fav_delete_txt));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_ok));
        TabletScreen.await(() -> grid.getAdapter().getCount() == 0);
        assertEquals("bookmarks left", 0, grid.getAdapter().getCount());
        screen.close();
    }

    /**
     * Logged in, the mine tab's Bookmarks row shows the list without the logged-out hint, and
     * deleting a bookmark asks in words ("Cancel", not the string's name).
     */
    @Test
    public void loggedInBookmarksHideLoginHintAndDeleteAsksInWords() throws Exception {
        final TabletScreen screen = new TabletScreen("bob", "bob123");
        TabletScreen.bookmark("M004", 600);
        View page = screen.mineRow(3);
        GridView grid = listed(screen, page);
        assertFalse(page.findViewById(R.id.empty_bookmark_hint1).isShown());

        page.findViewById(R.id.edit_txt).performClick();
        grid.performItemClick(null, 0, 0);
        page.findViewById(R.id.fav_delete_txt).performClick();
        Button cancel = ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_cancel);
        assertEquals("Cancel", cancel.getText().toString());
        screen.close();
    }

    /** Bob leaves the app and comes back while his Bookmarks row loads: the bookmark is listed once. */
    @Test
    public void bookmarksLeftWhileLoadingAreListedOnce() throws Exception {
        final TabletScreen screen = new TabletScreen("bob", "bob123");
        TabletScreen.bookmark("M004", 600);
        View page;
        synchronized (StandInServer.class) { // the (slow) server has not answered yet
            page = screen.mineRow(3);
            screen.controller.pause().resume(); // left and back
        }
        final GridView grid = listed(screen, page);
        TabletScreen.still(grid.getAdapter(), () -> true);
        assertEquals("bookmarks listed", 1, grid.getAdapter().getCount());
        screen.close();
    }

    /**
     * The Lighthouse's episode at that row, played on its page (the engine refuses its licence) and
     * left with Back, once the server has answered the bookmark the player keeps.
     */
    static void episodeLeft(TabletScreen screen, int row) throws InterruptedException {
        Finger.tapRow(DetilSeriesNewFragmentHDTest.series(screen, 0, "The Lighthouse"), row);
        TabletScreen.await(() -> "Playback failed".equals(ShadowToast.getTextOfLatestToast()));
        screen.activity.onBackPressed(); // left
        screen.idle();
        TabletScreen.await(() -> kept());
    }

    /** Whether the server has answered the bookmark the player keeps where the user left (its answer is only logged). */
    private static boolean kept() {
        return ShadowLog.getLogsForTag("VOPlayControlFragment").stream().anyMatch(l -> l.msg.startsWith("Add bookMark result"));
    }

    /** The page's grid once it lists the bookmarks. */
    static GridView listed(TabletScreen screen, View page) throws InterruptedException {
        final GridView grid = ((PullToRefreshGridView) page.findViewById(R.id.fav_poster_gridview)).getRefreshableView();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
            }
        });
        return grid;
    }
}
