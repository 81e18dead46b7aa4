/*
 * Exercises the HD search page opened from the search bar of the second tab's fragment. The
 * hot-word list fills, and a typed word shows VOD results whose first row opens that movie. The
 * type tabs swap text colour when one is chosen, and a searched word lands in the history, where
 * its delete button removes it. Lists that fill asynchronously are waited for through the screen's
 * probe before they are asserted.
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The search page offers the hot words and searches what is typed, VOD first;
 * a result opens its movie, the type tabs show which one is chosen, and a searched word is deleted
 * from its history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class SearchFragmentHDTest {

    @Test
    public void typedWordFindsTheMovie() throws Exception {
        TabletScreen screen = new TabletScreen("alice", "alice123");
        Finger.tap(screen.tab(1).fragments.get(1).getView().findViewById(R.id.rl_search));
        final View page = screen.top();
        final ListView hot = page.findViewById(R.id.most_searched_lv);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                // Waits for at least one hot word; the exact count of 4 is asserted afterwards, so
                // the check runs only once the list has filled.
                return hot.getAdapter() != null && hot.getAdapter().getCount() > 0;
            }
        });
        assertEquals(4, hot.getAdapter().getCount());

        ((EditText) page.findViewById(R.id.edtSearch)).setText("river");
        // Tapping the search icon runs the search. The result layout is visible right after the
        // tap, while the VOD list fills later.
        Finger.tap(page.findViewById(R.id.ll_search_image));
        assertEquals(View.VISIBLE, page.findViewById(R.id.search_result_layout).getVisibility());
        final ListView results = page.findViewById(R.id.search_vod_gv);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                // Besides a row count, the first row's name must be non-empty, so the title
                // assertion below reads a bound row.
                return results.getAdapter() != null && results.getAdapter().getCount() > 0
                        && ((TextView) results.getAdapter().getView(0, null, results)
                                .findViewById(R.id.movie_detail_recomend_info_name_01)).getText().length() > 0;
            }
        });
        View row = Finger.row(results, 0);
        assertEquals("River of Stars", ((TextView) row.findViewById(R.id.movie_detail_recomend_info_name_01)).getText().toString());
        // the result opens its movie page
        Finger.tap(row.findViewById(R.id.video_item_fl1));
        assertEquals("River of Stars", screen.movieTitle().getText().toString());
        // Back returns from the movie page to the search page, whose type tabs are read next.
        screen.activity.onBackPressed();

        // the chosen type tab reads apart from the other: its words and underline follow the choice
        ViewGroup tabs = page.findViewById(R.id.search_type_nav);
        TextView video = tabs.getChildAt(0).findViewById(R.id.search_tv_title);
        TextView live = tabs.getChildAt(1).findViewById(R.id.search_tv_title);
        // The video tab's colour, chosen by default, is the reference. After the live tab is
        // tapped, that colour must move to live and leave video.
        int chosen = video.getCurrentTextColor();
        assertNotEquals(chosen, live.getCurrentTextColor());
        Finger.tap(tabs.getChildAt(1));
        assertEquals(chosen, live.getCurrentTextColor());
        assertNotEquals(chosen, video.getCurrentTextColor());
        screen.close();
    }

    @Test
    public void searchedWordIsDeletedFromTheHistory() throws Exception {
        TabletScreen screen = new TabletScreen("alice", "alice123");
        Finger.tap(screen.tab(1).fragments.get(1).getView().findViewById(R.id.rl_search));
        View page = screen.top();
        ((EditText) page.findViewById(R.id.edtSearch)).setText("river");
        Finger.tap(page.findViewById(R.id.ll_search_image));
        // the cleared field shows the history, the word searched first
        Finger.tap(page.findViewById(R.id.ll_clear_search));
        ListView history = page.findViewById(R.id.search_history_lv);
        int words = history.getCount();
        assertEquals("river", ((TextView) Finger.row(history, 0).findViewById(R.id.search_history_txt)).getText().toString());

        // Deleting row 0 must shrink the history by exactly one compared with the count taken
        // before.
        Finger.tap(Finger.row(history, 0).findViewById(R.id.delete_action));
        assertEquals(words - 1, history.getCount());
        screen.close();
    }
}
