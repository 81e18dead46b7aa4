package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 17: hot words on the search page, a keyword's movie found, and the keyword kept in the history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class SearchTest {

    @Test
    public void keywordFindsMovieAndStaysInHistory() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        SearchFragmentNew search = Phone2.open(main, new SearchFragmentNew());
        Phone2.waitFor(() -> search.mostSearchedList != null && search.mostSearchedList.contains("lighthouse"));

        ((EditText) search.getView().findViewById(R.id.edtSearch)).setText("river");
        search.getView().findViewById(R.id.search_image).performClick();
        GridView results = Phone2.waitFor(() -> {
            for (android.support.v4.app.Fragment page : search.getChildFragmentManager().getFragments()) {
                if (page instanceof SearchVodFragment && page.getView() != null) {
                    return (GridView) page.getView().findViewById(R.id.search_vod_gv);
                }
            }
            return null;
        });
        Phone2.waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        TextView title = (TextView) results.getAdapter().getView(0, null, results).findViewById(R.id.title_txt1);
        assertEquals("River of Stars", title.getText().toString());
        search.getView().findViewById(R.id.btn_back).performClick(); // back to the search box
        assertTrue(search.historyList.toString(), search.historyList.contains("river"));
    }
}
