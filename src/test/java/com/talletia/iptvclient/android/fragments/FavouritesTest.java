package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 18: a movie favourited on its page is listed among the favourites, then selected and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class FavouritesTest {

    @Test
    public void favouriteListedThenDeleted() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        View movie = Phone2.open(main, DetilMovieFragment.newInstance("M004")).getView();
        Phone2.waitFor(() -> "Night Signal".equals(Phone2.text(movie, R.id.title_txt)));
        movie.findViewById(R.id.movie_info_fav_layout).performClick();
        Phone2.waitFor(() -> "In favourites".equals(Phone2.text(movie, R.id.movie_info_fav_text)));

        FavoriteNewFragment page = Phone2.open(main, new FavoriteNewFragment());
        Phone2.waitFor(() -> page.favoriteList.size() > 0);
        View row = page.adapter.getView(0, null, null);
        // rated 16, above alice's level: its title is blocked, as the portal has block titles shown (IsShowBlockTitle 1)
        assertEquals(main.getString(R.string.common_blocktitle), ((TextView) row.findViewById(R.id.title_txt1)).getText().toString());

        page.getView().findViewById(R.id.bookmark_edit_llayout).performClick();
        row.findViewById(R.id.poster_img1).performClick();
        assertEquals("1 selected", Phone2.text(page.getView(), R.id.selected_num_txtvew));
        page.getView().findViewById(R.id.bookmark_delete_flayout).performClick();
        Phone2.waitFor(() -> page.favoriteList.isEmpty() && !page.editMode);

        FavoriteNewFragment again = Phone2.open(main, new FavoriteNewFragment());
        Phone2.waitFor(() -> !again.isLoading);
        assertEquals(View.VISIBLE, again.getView().findViewById(R.id.flayout_listempty).getVisibility());
    }
}
