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
        MainActivityNew main = PhoneScreen.mainAsAlice();
        DetilMovieFragment detail = PhoneScreen.open(main, DetilMovieFragment.newInstance("M001"));
        View page = detail.getView();
        PhoneScreen.waitFor(() -> "River of Stars".equals(PhoneScreen.text(page, R.id.title_txt)));
        assertEquals("Director: Sam Ford", PhoneScreen.text(page, R.id.movie_info_director));
        GridView related = (GridView) page.findViewById(R.id.movie_info_related_grid);
        PhoneScreen.waitFor(() -> related.getAdapter());
        assertEquals(2, related.getAdapter().getCount()); // M002, M004: not the movie itself

        page.findViewById(R.id.movie_info_fav_layout).performClick();
        PhoneScreen.waitFor(() -> "In favourites".equals(PhoneScreen.text(page, R.id.movie_info_fav_text)));

        View again = PhoneScreen.open(main, DetilMovieFragment.newInstance("M001")).getView();
        PhoneScreen.waitFor(() -> "In favourites".equals(PhoneScreen.text(again, R.id.movie_info_fav_text)));
        again.findViewById(R.id.movie_info_fav_layout).performClick();
        PhoneScreen.waitFor(() -> "Favourite".equals(PhoneScreen.text(again, R.id.movie_info_fav_text)));

        again.findViewById(R.id.movie_info_play).performClick(); // free: plays full screen
        Intent player = PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertTrue(player.getStringExtra("URL"), player.getStringExtra("URL").contains("/vod/M001"));
        View paid = PhoneScreen.open(main, DetilMovieFragment.newInstance("M002")).getView();
        PhoneScreen.waitFor(() -> "Steel Harbour".equals(PhoneScreen.text(paid, R.id.title_txt)));
        paid.findViewById(R.id.movie_info_play).performClick(); // not ordered: refused
        PhoneScreen.waitFor(() -> "Order this programme to watch it".equals(ShadowToast.getTextOfLatestToast()));

        DetailSeriesFragment series = new DetailSeriesFragment(); // a series' episode plays
        android.os.Bundle args = new android.os.Bundle();
        args.putString("programcode", "S001");
        series.setArguments(args);
        GridView episodes = (GridView) PhoneScreen.open(main, series).getView().findViewById(R.id.series_info_episode_grid);
        PhoneScreen.waitFor(() -> series.programList.size() == 6);
        episodes.performItemClick(null, 1, 1);
        Intent episode = PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertTrue(episode.getStringExtra("URL"), episode.getStringExtra("URL").contains("/vod/S001E02"));
    }

    /** The recommend server's rows, the trailer in the page's player, and an order, tapped twice while its check is out, taken once and answered unpaid. */
    @Test
    public void rowsTrailerAndOrderAnsweredUnpaid() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        DetilMovieFragment detail = PhoneScreen.open(main, DetilMovieFragment.newInstance("M002"));
        View page = detail.getView();
        GridView director = (GridView) page.findViewById(R.id.movie_info_director_grid);
        GridView stars = (GridView) page.findViewById(R.id.movie_info_stars_grid);
        PhoneScreen.waitFor(() -> director.getAdapter() != null && stars.getAdapter() != null);
        assertEquals(2, director.getAdapter().getCount()); // M005, S002: Lia Park's
        assertEquals(1, stars.getAdapter().getCount()); // M005: with Rick Stone
        View backdrop = page.findViewById(R.id.movie_info_backdrop); // stretched to the top's width
        assertEquals(page.findViewById(R.id.movie_info_top).getWidth(), backdrop.getWidth() * backdrop.getScaleX(), 1f);

        page.findViewById(R.id.movie_info_trailer).performClick();
        VOPlayerFragment trailer = PhoneScreen.waitFor(() -> (VOPlayerFragment) detail.getChildFragmentManager().findFragmentByTag("VOPlayerFragment"));
        assertTrue(trailer.getArguments().getString("URL").endsWith("/vod/M005.m3u8"));

        page.findViewById(R.id.movie_info_play).performClick(); // not ordered: the hint offers the order
        View hint = page.findViewById(R.id.movie_info_order_hint), order = page.findViewById(R.id.movie_info_order);
        PhoneScreen.waitFor(() -> hint.getVisibility() == View.VISIBLE);
        synchronized (StandInServer.class) { // the order's check unanswered: a second tap takes no second order
            Finger.tap(order);
            Finger.tap(order);
        }
        View product = PhoneScreen.product(PhoneScreen.order()); // Movie Pass, bought per content: it reads the film's name
        assertEquals("Steel Harbour", PhoneScreen.text(product, R.id.product_describe));
        assertEquals("15", PhoneScreen.text(product, R.id.product_free)); // a fee of 1500 at the portal's feeRate of 100
        Finger.tap(product.findViewById(R.id.order_btn));
        PhoneScreen.order().getContentView().findViewById(R.id.step_two_btn_confirm).performClick(); // Pay
        assertTrue(!order.isEnabled()); // the payment is out
        PhoneScreen.waitFor(() -> order.isEnabled());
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
        MainActivityNew main = PhoneScreen.mainAsAlice();
        HomeFragment home = PhoneScreen.tab(main, 0);
        PhoneScreen.waitFor(() -> home.dynamicLayout.getChildCount() == 3); // Movies, Series, Trailers
        View poster = HomePageTest.cell(home.dynamicLayout, 0, 0); // River of Stars
        StandInServer.failDetailOnce("M001");
        Finger.tap(poster);
        View page = PhoneScreen.waitFor(() -> main.findFragment(DetilMovieFragment.class)).getView();
        PhoneScreen.waitFor(() -> "have no data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", PhoneScreen.text(page, R.id.title_txt));
        View refresh = page.findViewById(R.id.btn_refresh);
        assertTrue("the film page has no Refresh", refresh != null);
        Finger.tap(refresh);
        PhoneScreen.waitFor(() -> "River of Stars".equals(PhoneScreen.text(page, R.id.title_txt)));
        GridView stars = (GridView) page.findViewById(R.id.movie_info_stars_grid); // M004, S001: with Tom Grey or Ann Lee
        PhoneScreen.waitFor(() -> stars.getCount() == 2);
        Finger.tap(Finger.row(stars, 1)); // The Lighthouse, a series: its series page
        DetailSeriesFragment series = PhoneScreen.waitFor(() -> main.findFragment(DetailSeriesFragment.class));
        PhoneScreen.waitFor(() -> series.getView() != null && "The Lighthouse".equals(PhoneScreen.text(series.getView(), R.id.title_txt)));
    }
}
