package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.fragments.homeview.HomeGeneralColumnView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The "more" page of a home column: its posters, each opening its movie's or its series'
 * page, and pulled up for more until all are in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class HomeMoreTest {

    @Test
    public void postersOpenTheirPageByType() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        PhoneScreen.waitFor(() -> "1234".equals(main.getLimitPassword())); // alice's PIN, as the main screen read her profile
        HomeFragment home = PhoneScreen.tab(main, 0);
        PhoneScreen.waitFor(() -> home.dynamicLayout.getChildCount() == 3); // Movies, Series, Trailers

        HomeMoreFragment movies = more(main, home, 0);
        PhoneScreen.waitFor(() -> movies.programs.size() == 3);
        assertEquals("Movies", PhoneScreen.text(movies.getView(), R.id.title_txt));
        TextView title = (TextView) PhoneScreen.waitFor(() -> grid(movies).getChildAt(1)).findViewById(R.id.title_txt);
        assertEquals("Steel Harbour", title.getText().toString());
        assertTrue("dark on the white page", Color.luminance(title.getCurrentTextColor()) < 0.5f);
        Finger.tapRow(grid(movies), 1);
        DetilMovieFragment movie = PhoneScreen.waitFor(() -> main.findFragment(DetilMovieFragment.class));
        PhoneScreen.waitFor(() -> "Steel Harbour".equals(PhoneScreen.text(movie.getView(), R.id.title_txt)));

        HomeMoreFragment series = more(main, home, 1);
        PhoneScreen.waitFor(() -> series.programs.size() == 2);
        grid(series).performItemClick(null, 0, 0);
        DetailSeriesFragment detail = PhoneScreen.waitFor(() -> main.findFragment(DetailSeriesFragment.class));
        PhoneScreen.waitFor(() -> detail.getView() != null && "The Lighthouse".equals(PhoneScreen.text(detail.getView(), R.id.title_txt)));

        // pulled up with both of the column's series in: nothing more to load
        pullUp(series.getView().findViewById(R.id.more_grid));
        String loadedAll = main.getString(com.talletia.iptvclient.android.R.string.Loaded_all);
        for (int i = 0; i < 100 && !loadedAll.equals(ShadowToast.getTextOfLatestToast()); i++) {
            // the pull's animation moves the main looper's clock, and the home page's banners turn with it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(loadedAll, ShadowToast.getTextOfLatestToast());
        assertEquals(2, series.programs.size());
    }

    /** The "more" of the home page's column at index: the page it opens. */
    private static HomeMoreFragment more(MainActivityNew main, HomeFragment home, int column) throws InterruptedException {
        HomeGeneralColumnView view = (HomeGeneralColumnView) home.dynamicLayout.getChildAt(column);
        PhoneScreen.waitFor(() -> view.getVisibility() == View.VISIBLE);
        HomeMoreFragment before = main.findFragment(HomeMoreFragment.class);
        view.findViewById(R.id.dynamic_column_more_llayout).performClick();
        HomeMoreFragment more = PhoneScreen.waitFor(() -> main.findFragment(HomeMoreFragment.class) != before ? main.findFragment(HomeMoreFragment.class) : null);
        PhoneScreen.waitFor(() -> more.getView() != null);
        return more;
    }

    private static GridView grid(HomeMoreFragment more) {
        return ((PullToRefreshGridView) more.getView().findViewById(R.id.more_grid)).getRefreshableView();
    }

    /** A finger drawn up over the grid from its bottom. */
    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 500, 0));
        for (int y = 490; y >= 0; y -= 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 0, 0));
    }
}
