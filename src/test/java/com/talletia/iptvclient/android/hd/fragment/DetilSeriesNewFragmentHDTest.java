package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.voplayer.WindowSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * A series opened from the video tab's Series column shows the series and its
 * episodes and "you may like" rows opening their film or series pages; an episode tapped plays when
 * free (the engine refuses its licence) and asks to order when not bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WindowSurfaceView.class, qualifiers = "xlarge-land")
public class DetilSeriesNewFragmentHDTest {

    @Test
    public void seriesOfTheVideoTabListsItsEpisodes() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final GridView episodes = series(screen, 0, "The Lighthouse");
        final TextView director = screen.top().findViewById(R.id.detail_info_director_txtvew);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return director.getText().length() > 0;
            }
        });
        assertEquals("Jo Hart", director.getText().toString());
        // the title bar names the episode shown, the line under it no business code
        assertEquals("The Lighthouse 1", screen.movieTitle().getText().toString());
        assertEquals("", ((TextView) screen.top().findViewById(R.id.video_detail_info_date)).getText().toString());
        assertEquals(6, episodes.getAdapter().getCount());
        // alice is logged in: no hint asks her to log in
        assertFalse(screen.top().findViewById(R.id.llayout_login_hint).isShown());
        // "you may like": River of Stars opens its film page, whose Play plays it
        final ListView rows = screen.top().findViewById(R.id.movie_detail_recomend_list);
        final DetilSeriesNewFragmentHD page = (DetilSeriesNewFragmentHD) screen.topPage();
        TabletScreen.await(() -> rows.getCount() > 0 && othersAnswered(page));
        Finger.tap(Finger.row(rows, 0).findViewById(R.id.movie_detail_recomm_item_layout));
        assertEquals("River of Stars", screen.movieTitle().getText().toString());
        ShadowLog.clear();
        Finger.tap(screen.top().findViewById(R.id.imgvew_play));
        TabletScreen.await(() -> TabletScreen.engineLog().contains("mPath is"));
        assertTrue(TabletScreen.engineLog(), TabletScreen.engineLog().matches("(?s).*mPath is http://127.0.0.1:\\d+/vod/M001_1.m3u8\n.*"));
        // The Lighthouse opened again, "you may like": Code Red, a series, opens its series page
        screen.activity.onBackPressed();
        screen.idle();
        series(screen, 0, "The Lighthouse");
        final View lighthouse = screen.top();
        final ListView likes = lighthouse.findViewById(R.id.movie_detail_recomend_list);
        final DetilSeriesNewFragmentHD again = (DetilSeriesNewFragmentHD) screen.topPage();
        TabletScreen.await(() -> likes.getCount() > 1 && othersAnswered(again));
        Finger.tap(Finger.row(likes, 1).findViewById(R.id.movie_detail_recomm_item_layout));
        TabletScreen.await(() -> screen.top() != lighthouse);
        assertEquals(DetilSeriesNewFragmentHD.class, screen.topPage().getClass());
        final GridView codeRed = screen.top().findViewById(R.id.detail_info_episode_gvew);
        TabletScreen.await(() -> codeRed.getCount() > 0);
        assertEquals("Code Red 1", screen.movieTitle().getText().toString());
        assertEquals(10, codeRed.getCount());
        screen.close();
    }

    @Test
    public void episodeTappedPlaysOrAsksToOrder() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        GridView episodes = series(screen, 0, "The Lighthouse"); // free
        Finger.tapRow(episodes, 1);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return "Playback failed".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        String engine = TabletScreen.engineLog();
        assertTrue(engine, engine.matches("(?s).*mPath is http://127.0.0.1:\\d+/vod/S001E02_1.m3u8\n.*LicenseCheckFail.*"));

        screen.activity.onBackPressed();
        screen.idle();
        episodes = series(screen, 1, "Code Red"); // not bought
        Finger.tapRow(episodes, 1);
        View product = TabletScreen.product(TabletScreen.order()); // Movie Pass, bought per content: it reads the series' name
        assertEquals("Code Red", ((TextView) product.findViewById(R.id.product_describe)).getText().toString());
        screen.close();
    }

    @Test
    public void youMayLikeTabsShowTheirOwnListsWhicheverAnswerComesFirst() throws Exception {
        final TabletScreen screen = new TabletScreen("bob", "bob123");
        // the recommend server answers the page's three queries out of the order asked: by actors, by director, by neither
        StandInServer.answerRecommendsIn("actor", "director", "");
        series(screen, 1, "Code Red");
        final ListView rows = screen.top().findViewById(R.id.movie_detail_recomend_list);
        TabletScreen.await(() -> rows.getCount() > 0); // the last answer, by neither, fills the first tab
        assertEquals(Arrays.asList("Steel Harbour", "Harbour Lights Trailer", "The Lighthouse"), shown(rows));
        Thread.sleep(1010); // the page takes no tap within a second, by the wall clock, of the last that it took
        Finger.tap(tab(screen, "Same director"));
        assertEquals("Same director", Arrays.asList("Steel Harbour", "Harbour Lights Trailer"), shown(rows)); // Lia Park's
        Thread.sleep(1010);
        Finger.tap(tab(screen, "Same stars"));
        assertEquals("Same stars", Arrays.asList("Night Signal"), shown(rows)); // with Kay Moss
        screen.close();
    }

    @Test
    public void closedSeriesPageReleasesItsService() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        series(screen, 0, "The Lighthouse");
        screen.activity.onBackPressed();
        screen.idle();
        assertTrue("the closed page stays bound", Shadows.shadowOf(screen.activity.getApplication()).getBoundServiceConnections().stream()
                .noneMatch(c -> c instanceof PushServiceConnection));
        screen.close();
    }

    /** The "you may like" tab of the page on top that bears the name. */
    private static View tab(TabletScreen screen, String name) {
        ArrayList<View> names = new ArrayList<View>();
        screen.top().findViewById(R.id.column_nav).findViewsWithText(names, name, View.FIND_VIEWS_WITH_TEXT);
        return (View) names.get(0).getParent();
    }

    /** Whether the page's queries by director and by actors have been answered too: each answer draws the "you may like" list anew. */
    private static boolean othersAnswered(DetilSeriesNewFragmentHD page) {
        return page.recommendAdapterLike != null && page.recommendAdapterDirector != null;
    }

    /** The titles of the "you may like" rows, as they show. */
    private static List<String> shown(ListView rows) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < rows.getCount(); i++) {
            titles.add(((TextView) Finger.row(rows, i).findViewById(R.id.movie_detail_recomend_info_name)).getText().toString());
        }
        return titles;
    }

    /** The video tab's Series column, then the series at index: its page's episode grid, once filled. */
    static GridView series(final TabletScreen screen, final int index, final String name) throws InterruptedException {
        View videoTab = screen.tab(1).fragments.get(1).getView();
        final ViewGroup columns = (ViewGroup) ((ViewGroup) videoTab.findViewById(R.id.hs_view)).getChildAt(0);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return columns.getChildCount() > 1;
            }
        });
        Finger.tap(columns.getChildAt(1));
        final GridView videos = videoTab.findViewById(R.id.grid_all);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return videos.getAdapter() != null && videos.getAdapter().getCount() > index
                        && name.equals(name(videos.getAdapter().getView(index, null, videos)));
            }
        });
        Finger.tapRow(videos, index);
        final GridView episodes = screen.top().findViewById(R.id.detail_info_episode_gvew);
        final DetilSeriesNewFragmentHD page = (DetilSeriesNewFragmentHD) screen.topPage();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return episodes.getAdapter() != null && episodes.getAdapter().getCount() > 0 && page.playFinishedFlag;
            }
        });
        return episodes;
    }

    private static String name(View cell) {
        return ((TextView) cell.findViewById(R.id.title_txt)).getText().toString();
    }
}
