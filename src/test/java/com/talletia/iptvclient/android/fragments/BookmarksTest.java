package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.voplayer.VOPlayerActivity;
import com.talletia.iptvclient.common.program.BookmarkItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A movie played from its page, and an episode picked in its series' grid, left before
 * their end are kept where they were left (the stand-in engine refuses the open, so at 0 s) and
 * show on the bookmark page (the Mine tab's row) with their time; selected and confirmed, they
 * are deleted on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class BookmarksTest {

    @Test
    public void movieLeftIsListed() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        HomeFragment home = PhoneScreen.tab(main, 0);
        ActivityController<VOPlayerActivity> player = riverOfStarsPlayed(main, home);
        player.get().onBackPressed(); // left
        player.pause().stop().destroy();
        main.goBack(); // off the movie page

        // episode 3 picked in the grid of its series' page, opened from the home page's Series row, then left
        Finger.tap(firstPoster(home, 1)); // The Lighthouse
        DetailSeriesFragment series = PhoneScreen.waitFor(() -> main.findFragment(DetailSeriesFragment.class));
        PhoneScreen.waitFor(() -> series.programList.size() == 6);
        Finger.tapRow((GridView) series.getView().findViewById(R.id.series_info_episode_grid), 2);
        ActivityController<VOPlayerActivity> episode = Robolectric.buildActivity(VOPlayerActivity.class,
                PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity())).setup();
        episode.get().onBackPressed();
        episode.pause().stop().destroy();
        main.goBack();

        Finger.tap(PhoneScreen.mineTab(main).getView().findViewById(R.id.rl_history));
        BookMarkNewFragment page = PhoneScreen.waitFor(() -> main.findFragment(BookMarkNewFragment.class));
        PhoneScreen.waitFor(() -> page.getView() != null);
        ListView list = ((PullToRefreshListView) page.getView().findViewById(R.id.mListView)).getRefreshableView();
        PhoneScreen.waitFor(() -> page.adapter != null && page.adapter.getCount() > 0);
        View row = page.adapter.getView(0, null, list);
        assertEquals("The Lighthouse 3", ((TextView) row.findViewById(R.id.title_txt1)).getText().toString()); // the latest first
        assertEquals("River of Stars", ((TextView) row.findViewById(R.id.title_txt2)).getText().toString());
        assertEquals("Less than one minute watched", ((TextView) row.findViewById(R.id.rating_txt2)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.poster_img1)).getDrawable()); // a poster, not a blank
        Finger.tap(Finger.row(list, list.getHeaderViewsCount()).findViewById(R.id.poster_img1)); // the episode's row opens its series' page
        DetailSeriesFragment opened = PhoneScreen.waitFor(() -> main.findFragment(DetailSeriesFragment.class));
        PhoneScreen.waitFor(() -> opened.programList.size() == 6);
        assertEquals("The Lighthouse", PhoneScreen.text(opened.getView(), R.id.title_txt));
        DetailSeriesInfoFragment strip = (DetailSeriesInfoFragment) opened.getChildFragmentManager().findFragmentById(R.id.series_info_panel);
        PhoneScreen.waitFor(() -> strip.childList.size() == 6); // the strip of all its episodes
        main.goBack();

        Finger.tap(page.getView().findViewById(R.id.bookmark_edit_llayout));
        Finger.tap(page.getView().findViewById(R.id.selected_all_txtvew));
        Finger.tap(page.getView().findViewById(R.id.bookmark_delete_flayout));
        TextView confirm = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_cancel);
        assertEquals("Confirm", confirm.getText().toString());
        Finger.tap(confirm);
        PhoneScreen.waitFor(() -> page.bookMarks.isEmpty()); // once the server took the delete
    }

    /** Bob's River of Stars played from its page, then City News and Channel 15 from its player's Channels: Continue watching lists River of Stars alone, where it was left. */
    @Test
    public void movieLeftForChannelsIsListedAlone() throws Exception {
        MainActivityNew main = PhoneScreen.mainAs("bob", "bob123");
        ActivityController<VOPlayerActivity> player = riverOfStarsPlayed(main, PhoneScreen.tab(main, 0));
        View screen = player.get().getWindow().getDecorView();
        channel(screen, 0); // City News
        channel(screen, 14); // Channel 15
        player.get().onBackPressed();
        player.pause().stop().destroy();
        main.goBack(); // off the movie page

        Finger.tap(PhoneScreen.mineTab(main).getView().findViewById(R.id.rl_history));
        BookMarkNewFragment page = PhoneScreen.waitFor(() -> main.findFragment(BookMarkNewFragment.class));
        PhoneScreen.waitFor(() -> page.adapter != null && page.adapter.getCount() > 0);
        ListView list = ((PullToRefreshListView) page.getView().findViewById(R.id.mListView)).getRefreshableView();
        View row = PhoneScreen.shownRow(list, list.getHeaderViewsCount());
        assertEquals("River of Stars", PhoneScreen.text(row, R.id.title_txt1));
        assertEquals("Less than one minute watched", PhoneScreen.text(row, R.id.rating_txt1));
        assertFalse("a second tile", row.findViewById(R.id.title_txt2).isShown());
    }

    /** Alice's bookmarks listed, she leaves the app and comes back: each is listed once. */
    @Test
    public void bookmarksLeftAndBackAreListedOnce() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        int[] saved = {-1};
        new BookmarkItem(Collections.<String, Object>singletonMap("contentcode", "M004")).saveBookmark(600, (code, msg) -> saved[0] = code);
        PhoneScreen.waitFor(() -> saved[0] == 0);
        Finger.tap(PhoneScreen.mineTab(main).getView().findViewById(R.id.rl_history));
        BookMarkNewFragment page = PhoneScreen.waitFor(() -> main.findFragment(BookMarkNewFragment.class));
        PhoneScreen.waitFor(() -> page.adapter != null && page.adapter.getCount() > 0);
        int listed = page.bookMarks.size();
        long answers = answers();
        PhoneScreen.mainScreen.pause().resume(); // left and back
        PhoneScreen.waitFor(() -> answers() > answers); // the page asked the server anew
        assertEquals("bookmarks listed", listed, page.bookMarks.size());
    }

    /** The bookmark answers the page took. */
    private static long answers() {
        return ShadowLog.getLogsForTag("BookMarkNewFragment").stream().filter(l -> l.msg.startsWith("returncode")).count();
    }

    /** Home's Movies row, River of Stars's page, once its detail is in, and its Play: the player's screen. */
    private static ActivityController<VOPlayerActivity> riverOfStarsPlayed(MainActivityNew main, HomeFragment home) throws Exception {
        PhoneScreen.waitFor(() -> home.dynamicLayout.getChildCount() == 3); // Movies, Series, Trailers
        Finger.tap(firstPoster(home, 0)); // River of Stars
        View movie = PhoneScreen.waitFor(() -> main.findFragment(DetilMovieFragment.class)).getView();
        PhoneScreen.waitFor(() -> "River of Stars".equals(PhoneScreen.text(movie, R.id.title_txt)));
        Finger.tap(movie.findViewById(R.id.movie_info_play));
        return Robolectric.buildActivity(VOPlayerActivity.class, PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity())).setup();
    }

    /** The player's Channels, tapped by its word, and the row at that place in the channel list it opens. */
    private static void channel(View screen, int row) {
        ArrayList<View> channels = new ArrayList<>();
        screen.findViewsWithText(channels, "Channels", View.FIND_VIEWS_WITH_TEXT);
        Finger.tap(channels.get(0));
        Finger.tapRow((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), row);
    }

    /** The first poster of the home page's column at index, once it came. */
    private static View firstPoster(HomeFragment home, int column) throws InterruptedException {
        return HomePageTest.cell(home.dynamicLayout, column, 0);
    }
}
