/*
 * Checks favourites from two entry points. In the first test a movie is favourited from its detail
 * page. It must appear in the favourites list with a blocked title. It is then ticked, deleted and
 * shown as an empty list on reopening. In the second test a movie is reached from the home grid
 * and the favourites page from the account tab. Its poster view must hold a drawable.
 */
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
        MainActivityNew main = PhoneScreen.mainAsAlice();
        // The favourite is added only after the title shows, and the label change confirms the
        // server accepted it.
        View movie = PhoneScreen.open(main, DetilMovieFragment.newInstance("M004")).getView();
        PhoneScreen.waitFor(() -> "Night Signal".equals(PhoneScreen.text(movie, R.id.title_txt)));
        movie.findViewById(R.id.movie_info_fav_layout).performClick();
        PhoneScreen.waitFor(() -> "In favourites".equals(PhoneScreen.text(movie, R.id.movie_info_fav_text)));

        FavoriteNewFragment page = PhoneScreen.open(main, new FavoriteNewFragment());
        PhoneScreen.waitFor(() -> page.favoriteList.size() > 0);
        // Asks the adapter for a new row with no view to reuse, so it reflects the list as just
        // loaded.
        View row = page.adapter.getView(0, null, null);
        // rated 16, above alice's level 4 (her profile's): its title is hidden
        assertEquals("Blocked program", ((TextView) row.findViewById(R.id.title_txt1)).getText().toString());

        // In edit mode a tap on the poster ticks the row; the counter must read one selected
        // before the delete.
        page.getView().findViewById(R.id.bookmark_edit_llayout).performClick();
        row.findViewById(R.id.poster_img1).performClick();
        assertEquals("1 selected", PhoneScreen.text(page.getView(), R.id.selected_num_txtvew));
        page.getView().findViewById(R.id.bookmark_delete_flayout).performClick();
        // The wait needs the list emptied and edit mode left, both as results of the delete.
        PhoneScreen.waitFor(() -> page.favoriteList.isEmpty() && !page.editMode);

        // A new page loads the list again from the server, and once loading ends its empty layout
        // must be visible.
        FavoriteNewFragment again = PhoneScreen.open(main, new FavoriteNewFragment());
        PhoneScreen.waitFor(() -> !again.isLoading);
        assertEquals(View.VISIBLE, again.getView().findViewById(R.id.flayout_listempty).getVisibility());
    }

    @Test
    public void favouritePosterShowsThePlaceholder() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        HomeFragment home = PhoneScreen.tab(main, 0);
        PhoneScreen.waitFor(() -> home.dynamicLayout.getChildCount() == 3);
        // Row 0, column 0 of the home grid is the first movie, opened the way a user would open
        // it.
        Finger.tap(HomePageTest.cell(home.dynamicLayout, 0, 0)); // River of Stars
        View movie = PhoneScreen.waitFor(() -> main.findFragment(DetilMovieFragment.class)).getView();
        PhoneScreen.waitFor(() -> "River of Stars".equals(PhoneScreen.text(movie, R.id.title_txt)));
        Finger.tap(movie.findViewById(R.id.movie_info_fav_layout));
        PhoneScreen.waitFor(() -> "In favourites".equals(PhoneScreen.text(movie, R.id.movie_info_fav_text)));
        // Goes back before switching tabs, so the detail page is off the stack when the favourites
        // page opens.
        main.goBack();

        Finger.tap(PhoneScreen.mineTab(main).getView().findViewById(R.id.rl_favorite));
        FavoriteNewFragment page = PhoneScreen.waitFor(() -> main.findFragment(FavoriteNewFragment.class));
        PhoneScreen.waitFor(() -> page.getView() != null && page.favoriteList.size() > 0);
        View row = PhoneScreen.shownRow(((PullToRefreshListView) page.getView().findViewById(R.id.mListView)).getRefreshableView(), 1); // under the pull header
        assertNotNull(((ImageView) row.findViewById(R.id.poster_img1)).getDrawable()); // its poster, or the placeholder while it loads, not a white box
    }
}
