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

/**
 * Jobs 9 and 13 of the tablet: the favourite button of a movie opened from the video tab makes
 * it a favourite, listed by the mine tab's favourites.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class MyFavoriteFragmentHDTest {

    @Test
    public void favouriteButtonOfTheMovieListsIt() throws Exception {
        final TabletScreen screen = new TabletScreen("bob", "bob123");
        final DetilMovieNewFragmentHD page = screen.movie(1);
        final View detail = page.getView();
        assertEquals("Steel Harbour", screen.movieTitle().getText().toString());
        // the button takes a tap once the page has asked whether the movie is a favourite
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return page.isFavorite;
            }
        });
        final ImageView star = detail.findViewById(R.id.movie_detail_favorite);
        Finger.tap(detail.findViewById(R.id.movie_detail_favorite_ll));
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return star.getDrawable() != null && shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.vod_fav_click;
            }
        });
        assertEquals(R.drawable.vod_fav_click, shadowOf(star.getDrawable()).getCreatedFromResId());

        screen.activity.onBackPressed();
        View mine = screen.mineRow(2);
        final GridView grid = ((PullToRefreshGridView) mine.findViewById(R.id.fav_poster_gridview)).getRefreshableView();
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
            }
        });
        assertEquals(1, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("Steel Harbour", ((TextView) item.findViewById(R.id.fav_vod_title)).getText().toString());
        screen.close();
    }
}
