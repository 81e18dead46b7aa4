package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A movie favourited on its page is listed among the favourites (its poster, or the placeholder), then selected and deleted. */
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
        // rated 16, above alice's level 4 (her profile's): its title is hidden
        assertEquals("Blocked program", ((TextView) row.findViewById(R.id.title_txt1)).getText().toString());

        page.getView().findViewById(R.id.bookmark_edit_llayout).performClick();
        row.findViewById(R.id.poster_img1).performClick();
        assertEquals("1 selected", Phone2.text(page.getView(), R.id.selected_num_txtvew));
        page.getView().findViewById(R.id.bookmark_delete_flayout).performClick();
        Phone2.waitFor(() -> page.favoriteList.isEmpty() && !page.editMode);

        FavoriteNewFragment again = Phone2.open(main, new FavoriteNewFragment());
        Phone2.waitFor(() -> !again.isLoading);
        assertEquals(View.VISIBLE, again.getView().findViewById(R.id.flayout_listempty).getVisibility());
    }

    @Test
    public void favouritePosterShowsThePlaceholder() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        HomeFragment home = Phone2.tab(main, 0);
        Phone2.waitFor(() -> home.dynamicLayout.getChildCount() == 3);
        Finger.tap(HomePageTest.cell(home.dynamicLayout, 0, 0)); // River of Stars
        View movie = Phone2.waitFor(() -> main.findFragment(DetilMovieFragment.class)).getView();
        Phone2.waitFor(() -> "River of Stars".equals(Phone2.text(movie, R.id.title_txt)));
        Finger.tap(movie.findViewById(R.id.movie_info_fav_layout));
        Phone2.waitFor(() -> "In favourites".equals(Phone2.text(movie, R.id.movie_info_fav_text)));
        main.goBack();

        Finger.tap(Phone2.mineTab(main).getView().findViewById(R.id.rl_favorite));
        FavoriteNewFragment page = Phone2.waitFor(() -> main.findFragment(FavoriteNewFragment.class));
        Phone2.waitFor(() -> page.getView() != null && page.favoriteList.size() > 0);
        View row = Phone2.shownRow(((PullToRefreshListView) page.getView().findViewById(R.id.mListView)).getRefreshableView(), 1); // under the pull header
        assertNotNull(((ImageView) row.findViewById(R.id.poster_img1)).getDrawable()); // its poster, or the placeholder while it loads, not a white box
    }
}
