package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.widget.GridView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.server.StandInServer;

/**
 * A movie's detail from the EPG, its related row, the favourite it keeps on the server until
 * removed, play of a free movie, a movie not ordered refused, and a series' episode played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class MovieDetailTest {

    @Test
    public void detailShowsAndFavouriteStaysOnServer() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        DetilMovieFragment detail = Phone2.open(main, DetilMovieFragment.newInstance("M001"));
        View page = detail.getView();
        Phone2.waitFor(() -> "River of Stars".equals(Phone2.text(page, R.id.title_txt)));
        assertEquals("Director: Sam Ford", Phone2.text(page, R.id.movie_info_director));
        GridView related = (GridView) page.findViewById(R.id.movie_info_related_grid);
        Phone2.waitFor(() -> related.getAdapter());
        assertEquals(2, related.getAdapter().getCount()); // M002, M004: not the movie itself

        page.findViewById(R.id.movie_info_fav_layout).performClick();
        Phone2.waitFor(() -> "In favourites".equals(Phone2.text(page, R.id.movie_info_fav_text)));

        View again = Phone2.open(main, DetilMovieFragment.newInstance("M001")).getView();
        Phone2.waitFor(() -> "In favourites".equals(Phone2.text(again, R.id.movie_info_fav_text)));
        again.findViewById(R.id.movie_info_fav_layout).performClick();
        Phone2.waitFor(() -> "Favourite".equals(Phone2.text(again, R.id.movie_info_fav_text)));

        again.findViewById(R.id.movie_info_play).performClick(); // free: plays full screen
        Intent player = Phone2.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertTrue(player.getStringExtra("URL"), player.getStringExtra("URL").contains("/vod/M001"));
        View paid = Phone2.open(main, DetilMovieFragment.newInstance("M002")).getView();
        Phone2.waitFor(() -> "Steel Harbour".equals(Phone2.text(paid, R.id.title_txt)));
        paid.findViewById(R.id.movie_info_play).performClick(); // not ordered: refused
        Phone2.waitFor(() -> "Order this programme to watch it".equals(ShadowToast.getTextOfLatestToast()));

        DetailSeriesFragment series = new DetailSeriesFragment(); // a series' episode plays
        android.os.Bundle args = new android.os.Bundle();
        args.putString("programcode", "S001");
        series.setArguments(args);
        GridView episodes = (GridView) Phone2.open(main, series).getView().findViewById(R.id.series_info_episode_grid);
        Phone2.waitFor(() -> series.programList.size() == 6);
        episodes.performItemClick(null, 1, 1);
        Intent episode = Phone2.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertTrue(episode.getStringExtra("URL"), episode.getStringExtra("URL").contains("/vod/S001E02"));
    }

    /** The recommend server's rows, the trailer in the page's player, and an order, tapped twice while its check is out, taken once and answered unpaid. */
    @Test
    public void rowsTrailerAndOrderAnsweredUnpaid() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        DetilMovieFragment detail = Phone2.open(main, DetilMovieFragment.newInstance("M002"));
        View page = detail.getView();
        GridView director = (GridView) page.findViewById(R.id.movie_info_director_grid);
        GridView stars = (GridView) page.findViewById(R.id.movie_info_stars_grid);
        Phone2.waitFor(() -> director.getAdapter() != null && stars.getAdapter() != null);
        assertEquals(2, director.getAdapter().getCount()); // M005, S002: Lia Park's
        assertEquals(1, stars.getAdapter().getCount()); // M005: with Rick Stone
        View backdrop = page.findViewById(R.id.movie_info_backdrop); // stretched to the top's width
        assertEquals(page.findViewById(R.id.movie_info_top).getWidth(), backdrop.getWidth() * backdrop.getScaleX(), 1f);

        page.findViewById(R.id.movie_info_trailer).performClick();
        VOPlayerFragment trailer = Phone2.waitFor(() -> (VOPlayerFragment) detail.getChildFragmentManager().findFragmentByTag("VOPlayerFragment"));
        assertTrue(trailer.getArguments().getString("URL").endsWith("/vod/M005.m3u8"));

        page.findViewById(R.id.movie_info_play).performClick(); // not ordered: the hint offers the order
        View hint = page.findViewById(R.id.movie_info_order_hint), order = page.findViewById(R.id.movie_info_order);
        Phone2.waitFor(() -> hint.getVisibility() == View.VISIBLE);
        synchronized (StandInServer.class) { // the order's check unanswered: a second tap takes no second order
            Finger.tap(order);
            Finger.tap(order);
        }
        View product = Phone2.product(Phone2.order()); // Movie Pass, bought per content: it reads the film's name
        assertEquals("Steel Harbour", Phone2.text(product, R.id.product_describe));
        assertEquals("15", Phone2.text(product, R.id.product_free)); // a fee of 1500 at the portal's feeRate of 100
        Finger.tap(product.findViewById(R.id.order_btn));
        Phone2.order().getContentView().findViewById(R.id.step_two_btn_confirm).performClick(); // Pay
        assertTrue(!order.isEnabled()); // the payment is out
        Phone2.waitFor(() -> order.isEnabled());
        for (View shown : ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews()) {
            assertNull("a second order popup", shown.findViewById(R.id.product_list));
        }
        assertEquals(View.VISIBLE, hint.getVisibility()); // answered unpaid: no movie replaces the trailer
        assertSame(trailer, detail.voPlayer);
        page.findViewById(R.id.movie_info_hide).performClick();
        assertEquals(View.GONE, hint.getVisibility());
    }

    /** The EPG fails once on the film tapped on Home: its page says "have no data", its Refresh brings the film, whose cast row opens a series' page. */
    @Test
    public void refreshAfterNoDataBringsTheFilm() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        HomeFragment home = Phone2.tab(main, 0);
        Phone2.waitFor(() -> home.dynamicLayout.getChildCount() == 3); // Movies, Series, Trailers
        View poster = HomePageTest.cell(home.dynamicLayout, 0, 0); // River of Stars
        StandInServer.failDetailOnce("M001");
        Finger.tap(poster);
        View page = Phone2.waitFor(() -> main.findFragment(DetilMovieFragment.class)).getView();
        Phone2.waitFor(() -> "have no data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Phone2.text(page, R.id.title_txt));
        View refresh = page.findViewById(R.id.btn_refresh);
        assertTrue("the film page has no Refresh", refresh != null);
        Finger.tap(refresh);
        Phone2.waitFor(() -> "River of Stars".equals(Phone2.text(page, R.id.title_txt)));
        GridView stars = (GridView) page.findViewById(R.id.movie_info_stars_grid); // M004, S001: with Tom Grey or Ann Lee
        Phone2.waitFor(() -> stars.getCount() == 2);
        Finger.tap(Finger.row(stars, 1)); // The Lighthouse, a series: its series page
        DetailSeriesFragment series = Phone2.waitFor(() -> main.findFragment(DetailSeriesFragment.class));
        Phone2.waitFor(() -> series.getView() != null && "The Lighthouse".equals(Phone2.text(series.getView(), R.id.title_txt)));
    }
}
