package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 11 of the tablet: the search page offers the hot words and searches what is typed, VOD first; a searched word is deleted from its history. */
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
                return hot.getAdapter() != null && hot.getAdapter().getCount() > 0;
            }
        });
        assertEquals(4, hot.getAdapter().getCount());

        ((EditText) page.findViewById(R.id.edtSearch)).setText("river");
        Finger.tap(page.findViewById(R.id.ll_search_image));
        assertEquals(View.VISIBLE, page.findViewById(R.id.search_result_layout).getVisibility());
        final ListView results = page.findViewById(R.id.search_vod_gv);
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return results.getAdapter() != null && results.getAdapter().getCount() > 0
                        && ((TextView) results.getAdapter().getView(0, null, results)
                                .findViewById(R.id.movie_detail_recomend_info_name_01)).getText().length() > 0;
            }
        });
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("River of Stars", ((TextView) row.findViewById(R.id.movie_detail_recomend_info_name_01)).getText().toString());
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

        Finger.tap(Finger.row(history, 0).findViewById(R.id.delete_action));
        assertEquals(words - 1, history.getCount());
        screen.close();
    }
}
