package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.baseclient.dialogs.OrderPopupWindow;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem2;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;
import com.talletia.iptvclient.android.fragments.PhoneScreen;
import com.talletia.iptvclient.android.voplayer.VOPlayerActivity;
import com.talletia.iptvclient.android.voplayer.WindowSurfaceView;


import it.sephiroth.android.library.widget.HListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

/**
 * The featured tab shows the EPG's banners and its recommend rows, and a
 * logged-in user's recently played programmes; a recommended channel sold in a product, once paid,
 * plays; a catch-up programme, from its row or from the search, plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class HomeFragmentHDTest {

    @Test
    public void featuredTabShowsBannersAndRecommendRows() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final HomeFragmentHD home = (HomeFragmentHD) screen.tab(2).fragments.get(2);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return home.bannerList != null && home.bannerList.size() == 6;
            }
        });
        assertEquals(6, home.bannerList.size());
        assertTrue(home.getView().findViewById(R.id.ll_recommend_column_view) != null);
        // the first recommend row's list gets room on the page (it scrolls, nothing clips it)
        final View firstRow = ((ViewGroup) home.getView().findViewById(R.id.ll_recommend_column_view))
                .getChildAt(0).findViewById(R.id.lvDynamic_column);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return firstRow.getHeight() > 0;
            }
        });
        assertTrue(firstRow.getHeight() > 0);
        screen.close();
    }

    @Test
    public void recentlyPlayedListsTheUsersBookmark() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final ListView recent = recentlyPlayed(screen);
        View row = recent.getAdapter().getView(0, null, recent);
        assertEquals("Night Signal", ((TextView) row.findViewById(R.id.bookmark_name)).getText().toString());
        // a movie has no episode number; where it stopped is told in words, not as bare seconds
        assertEquals("", ((TextView) row.findViewById(R.id.bookmark_history)).getText().toString());
        assertEquals("Watched up to 00:10:00", ((TextView) row.findViewById(R.id.bookmark_time)).getText().toString());
        screen.close();
    }

    /** Home's recently played, once alice, logged in, has stopped the movie at 10 minutes. */
    private static ListView recentlyPlayed(TabletScreen screen) throws Exception {
        // the player keeps where she stopped the movie
        TabletScreen.bookmark("M004", 600);
        final HomeFragmentHD home = (HomeFragmentHD) screen.tab(2).fragments.get(2);
        screen.await(() -> home.dynamicReady);
        // she logs in again on the main screen: home's recently played reloads for her
        screen.login("alice", "alice123");
        final ListView recent = screen.activity.findViewById(R.id.home_bookmark_list);
        screen.await(() -> recent.getAdapter() != null && recent.getAdapter().getCount() > 0);
        return recent;
    }

    /** Her recently played shown, she pulls Home down: Home loads anew and still lists the movie. */
    @Test
    public void pullDownKeepsTheRecentlyPlayed() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final ListView recent = recentlyPlayed(screen);
        final HomeFragmentHD home = (HomeFragmentHD) screen.tab(2).fragments.get(2);
        // a finger down at the top of Home, drawn down by 400 px and lifted
        View page = home.getView().findViewById(R.id.home_page);
        long now = SystemClock.uptimeMillis();
        synchronized (StandInServer.class) { // the (slow) server has not answered yet
            page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_MOVE, 200, 500, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 200, 500, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // the list shows no row of the old list, whose tap would find nothing
            assertEquals("rows shown while Home loads anew", 0, recent.getCount());
        }
        screen.await(() -> recent.getAdapter() != null && recent.getAdapter().getCount() > 0);
        assertEquals("Night Signal", ((TextView) Finger.row(recent, 0).findViewById(R.id.bookmark_name)).getText().toString());
        screen.close();
    }

    /** Bob's The Lighthouse, episode 2 played on its page and left; the app started again: Home's row opens the series' page. */
    @Test
    @Config(shadows = WindowSurfaceView.class)
    public void episodeRowOpensItsSeries() throws Exception {
        final TabletScreen first = new TabletScreen("bob", "bob123");
        MyBookmarkFragmentHDTest.episodeLeft(first, 1);
        first.close();

        final TabletScreen screen = new TabletScreen("bob", "bob123"); // started again
        screen.tab(2);
        final ListView recent = screen.activity.findViewById(R.id.home_bookmark_list);
        screen.await(() -> recent.getAdapter() != null && recent.getAdapter().getCount() > 0);
        assertEquals("The Lighthouse 2", ((TextView) Finger.row(recent, 0).findViewById(R.id.bookmark_name)).getText().toString());
        Finger.tapRow(recent, 0);
        assertTrue("the page on top: " + screen.topPage(), screen.topPage() instanceof DetilSeriesNewFragmentHD);
        final GridView episodes = screen.top().findViewById(R.id.detail_info_episode_gvew);
        screen.await(() -> episodes.getCount() > 0);
        assertEquals("episodes", 6, episodes.getCount());
        screen.close();
    }

    @Test
    public void paidOrderOfARecommendedChannelPlaysIt() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final HomeFragmentHD home = (HomeFragmentHD) screen.tab(2).fragments.get(2);
        // the recommended channels' row; its second, Sport Arena, is sold in a product
        final ViewGroup cells = (ViewGroup) ((ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.ll_recommend_column_view))
                .getChildAt(1).findViewById(R.id.lvDynamic_column)).getChildAt(0);
        screen.await(() -> cells.getChildCount() > 1);
        Finger.tap(cells.getChildAt(1));
        OrderPopupWindow order = TabletScreen.order();
        // the order popup, behind its Pay, reports the server's answer to this callback (the order's PurchaseHelper)
        PayCallback answer = ReflectionHelpers.getField(order, "callback");
        Finger.tap(TabletScreen.product(order).findViewById(R.id.order_btn));
        Finger.tap(order.getContentView().findViewById(R.id.step_two_btn_confirm));
        answer.onPayResult(0, "paid"); // the answer of a server that took the payment; the stand-in never gives it
        Intent player = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(VOPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("0", home.currentProgram.getAuthId());
        screen.close();
    }

    @Test
    public void catchUpFromTheRowAndFromTheSearchPlays() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        final HomeFragmentHD home = (HomeFragmentHD) screen.tab(2).fragments.get(2);
        // the catch-up row; its first, City News's programme of this time yesterday, is free
        HListView tvods = ((ViewGroup) home.getView().findViewById(R.id.ll_recommend_column_view))
                .getChildAt(2).findViewById(R.id.lvDynamic_column);
        final ViewGroup cells = (ViewGroup) tvods.getChildAt(0);
        screen.await(() -> cells.getChildCount() > 0);
        Finger.tap(cells.getChildAt(0));
        String url = PhoneScreen.waitFor(() -> shadowOf(screen.activity).getNextStartedActivity()).getStringExtra("URL");
        assertTrue("the player on " + url, url != null && url.endsWith("/tvod/" + ((ProgramItem2) tvods.getAdapter().getItem(0)).getProgramId() + "_1.m3u8"));

        // the search's catch-up results for "sport": Sport Arena's Sports Roundup, sold in a product
        Finger.tap(home.getView().findViewById(R.id.rl_search));
        View page = screen.top();
        ((EditText) page.findViewById(R.id.edtSearch)).setText("sport");
        Finger.tap(page.findViewById(R.id.ll_search_image));
        Finger.tap(((ViewGroup) page.findViewById(R.id.search_type_nav)).getChildAt(2)); // Catch-up
        final GridView results = page.findViewById(R.id.search_tvod_lv);
        screen.await(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        View row = Finger.row(results, 0);
        assertEquals("Sports Roundup", ((TextView) row.findViewById(R.id.txt_channel_current_program_name_01)).getText().toString());
        Finger.tapRow(results, 0);
        OrderPopupWindow order = TabletScreen.order();
        PayCallback answer = ReflectionHelpers.getField(order, "callback");
        Finger.tap(TabletScreen.product(order).findViewById(R.id.order_btn));
        Finger.tap(order.getContentView().findViewById(R.id.step_two_btn_confirm));
        answer.onPayResult(0, "paid"); // the answer of a server that took the payment; the stand-in never gives it
        url = PhoneScreen.waitFor(() -> shadowOf(screen.activity).getNextStartedActivity()).getStringExtra("URL");
        assertTrue("the player on " + url, url != null && url.matches(".*/tvod/CH102\\d{8}2200_1\\.m3u8"));
        screen.close();
    }
}
