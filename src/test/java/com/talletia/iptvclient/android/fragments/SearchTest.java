/*
 * These tests drive SearchFragmentNew on a portrait phone screen, each starting from a fresh main
 * activity from PhoneScreen.mainAsAlice and a new search page. A search is submitted by putting
 * text into edtSearch and clicking search_image. Results then appear in child fragments
 * (SearchVodFragment, SearchLiveFragment) of the page's child fragment manager, which the tests
 * look up after each submit. The search history, typing hints and the live tab's loading state are
 * read straight from the fragments' fields.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Hot words on the search page, a keyword's movie found, and the keyword kept in the history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class SearchTest {

    @Test
    public void keywordFindsMovieAndStaysInHistory() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        SearchFragmentNew search = PhoneScreen.open(main, new SearchFragmentNew());
        // The hot words must have loaded and include "lighthouse" before anything is typed, so the
        // submit below runs after the page's first load.
        PhoneScreen.waitFor(() -> search.mostSearchedList != null && search.mostSearchedList.contains("lighthouse"));

        ((EditText) search.getView().findViewById(R.id.edtSearch)).setText("river");
        search.getView().findViewById(R.id.search_image).performClick();
        // The result tabs are child fragments; the lambda hands waitFor null until a
        // SearchVodFragment has a view, then its grid.
        GridView results = PhoneScreen.waitFor(() -> {
            for (android.support.v4.app.Fragment page : search.getChildFragmentManager().getFragments()) {
                if (page instanceof SearchVodFragment && page.getView() != null) {
                    return (GridView) page.getView().findViewById(R.id.search_vod_gv);
                }
            }
            return null;
        });
        // The grid's adapter fills later than the grid appears, so row 0 is read only once the
        // count is above zero.
        PhoneScreen.waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        // Child 1 of the type navigation is the second tab, whose title must read "Catch-up".
        assertEquals("Catch-up", PhoneScreen.text(((ViewGroup) search.getView().findViewById(R.id.search_type_nav)).getChildAt(1), R.id.search_tv_title));
        // Passing null as the recycled view makes the adapter build the first cell afresh, so its
        // title can be checked without scrolling or laying out the grid.
        TextView title = (TextView) results.getAdapter().getView(0, null, results).findViewById(R.id.title_txt1);
        assertEquals("River of Stars", title.getText().toString());
        search.getView().findViewById(R.id.btn_back).performClick(); // back to the search box
        // The keyword stays in historyList after going back; the list's text is the failure
        // message.
        assertTrue(search.historyList.toString(), search.historyList.contains("river"));
    }

    @Test
    public void typingAfterEmptySubmitAsksHints() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        SearchFragmentNew search = PhoneScreen.open(main, new SearchFragmentNew());
        // This submit has nothing to search, and the typing after it must still lead to hints.
        search.getView().findViewById(R.id.search_image).performClick(); // empty box: nothing to search
        ((EditText) search.getView().findViewById(R.id.edtSearch)).setText("riv");
        PhoneScreen.waitFor(() -> !search.hintList.isEmpty());
    }

    @Test
    public void liveTabShowsChannelWithProgrammeOnAirAndPulls() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        SearchFragmentNew search = PhoneScreen.open(main, new SearchFragmentNew());
        ((EditText) search.getView().findViewById(R.id.edtSearch)).setText("sport");
        search.getView().findViewById(R.id.search_image).performClick();
        // As for the VOD grid, the live tab is found among the page's child fragments once it has
        // a view.
        SearchLiveFragment live = PhoneScreen.waitFor(() -> {
            for (android.support.v4.app.Fragment page : search.getChildFragmentManager().getFragments()) {
                if (page instanceof SearchLiveFragment && page.getView() != null) {
                    return (SearchLiveFragment) page;
                }
            }
            return null;
        });
        // "sport" matches exactly one channel, and loading must also have finished before rows are
        // read.
        PhoneScreen.waitFor(() -> live.programs.size() == 1 && !live.loading);
        android.view.View row = live.adapter.getView(0, null, null);
        assertEquals("Sport Arena", PhoneScreen.text(row, R.id.title_txt));
        String onAir = PhoneScreen.text(row, R.id.search_live_program);
        assertTrue(onAir, !onAir.isEmpty());

        // loadMore has no second page to fetch, so right after the call loading is still false and
        // the single row is unchanged.
        live.refreshLayout.loadMore(); // the one page is all there is: nothing more is asked
        assertEquals(false, live.loading);
        assertEquals(1, live.programs.size());

        // refresh empties programs at once, checked with no wait, and the same search then fills
        // it back to one row.
        live.refreshLayout.refresh(); // pulling down searches again
        assertEquals(0, live.programs.size());
        PhoneScreen.waitFor(() -> live.programs.size() == 1 && !live.loading);
    }
}
