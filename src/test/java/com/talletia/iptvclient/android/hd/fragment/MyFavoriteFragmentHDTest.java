package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The favourite button of a movie opened from the video tab makes
 * it a favourite, listed by the mine tab's favourites; a favourite ticked there is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class MyFavoriteFragmentHDTest {

    @Test
    public void favouriteButtonOfTheMovieListsItAndTheTickedOneIsDeleted() throws Exception {
        final TabletScreen screen = new TabletScreen("bob", "bob123");
        star(screen, 1, "Steel Harbour");
        star(screen, 2, "Night Signal");

        View mine = screen.mineRow(2);
        final GridView grid = ((PullToRefreshGridView) mine.findViewById(R.id.fav_poster_gridview)).getRefreshableView();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 2;
            }
        });
        assertEquals(2, grid.getAdapter().getCount());
        int nightSignal = title(grid, 0).equals("Night Signal") ? 0 : 1;
        assertEquals("Night Signal", title(grid, nightSignal));

        // Edit, tick Night Signal, Delete, Confirm: the list reloads without it
        Finger.tap(mine.findViewById(R.id.edit_txt));
        Finger.tapRow(grid, nightSignal);
        Finger.tap(mine.findViewById(R.id.fav_delete_txt));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_ok));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return grid.getAdapter().getCount() == 1;
            }
        });
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Steel Harbour", title(grid, 0));
        screen.close();
    }

    /** The video tab's movie at poster index, its favourite button tapped, then back to the tabs. */
    private static void star(final TabletScreen screen, int poster, String name) throws InterruptedException {
        final DetilMovieNewFragmentHD page = screen.movie(poster);
        assertEquals(name, screen.movieTitle().getText().toString());
        // the button takes a tap once the page has asked whether the movie is a favourite
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return page.isFavorite;
            }
        });
        final ImageView star = page.getView().findViewById(R.id.movie_detail_favorite);
        Finger.tap(page.getView().findViewById(R.id.movie_detail_favorite_ll));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return star.getDrawable() != null && shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.vod_fav_click;
            }
        });
        assertEquals(R.drawable.vod_fav_click, shadowOf(star.getDrawable()).getCreatedFromResId());
        screen.activity.onBackPressed();
    }

    private static String title(GridView grid, int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.fav_vod_title)).getText().toString();
    }
}
