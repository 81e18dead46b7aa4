package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 16: a movie's detail from the EPG, its related row, and the favourite it keeps on the server until removed. */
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
    }
}
