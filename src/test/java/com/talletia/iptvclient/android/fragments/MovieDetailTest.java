package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.widget.GridView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 16: a movie's detail from the EPG, its related row, the favourite it keeps on the server until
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
}
