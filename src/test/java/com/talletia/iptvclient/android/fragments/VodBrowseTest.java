/*
 * Opens the VOD tab (tab 2) as alice and checks its first column, that the header title does not
 * overlap the header buttons, a switch to the Movies column, the filter popup's three rows of
 * choices, and a genre pick that narrows the list to one programme. The fragment's contentLoader
 * holds the filter popup of the column shown, so a new popup object after the column tap marks
 * that column's content as loaded. The overlap check depends on the fixed 360x640dp portrait
 * screen set on the class.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.account.ColumnListManager;
import com.talletia.iptvclient.android.baseclient.dialogs.VideoFilterPopup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The VOD tab's columns from the EPG, a column picked in the bar, and its FILTER: the
 * genres, countries and years of the column's programmes, a genre picked narrowing the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class VodBrowseTest {

    @Test
    public void columnsThenColumnThenFilter() throws Exception {
        // ColumnListManager is a process-wide instance; without this the count of three below
        // could come from cached columns rather than this test's fetch.
        ColumnListManager.getInstance().clearColumns(); // the columns an earlier test kept
        MainActivityNew main = PhoneScreen.mainAsAlice();
        VideoFragment vod = PhoneScreen.tab(main, 2);
        // All three must hold: the columns fetched, the first column's programmes listed, and its
        // filter popup built.
        PhoneScreen.waitFor(() -> vod.columns.size() == 3 && vod.videoList.size() > 0 && vod.contentLoader != null);
        assertEquals("Trailers", vod.columns.get(0).getTitle());
        Rect title = new Rect();
        Rect buttons = new Rect();
        vod.getView().findViewById(R.id.title_txt).getGlobalVisibleRect(title);
        vod.getView().findViewById(R.id.ll_btn_container).getGlobalVisibleRect(buttons);
        // Both rects are in screen coordinates from getGlobalVisibleRect; intersects is true on
        // any shared area, and the message prints both rects when it fails.
        assertFalse(title + " under the header's buttons " + buttons, Rect.intersects(title, buttons));

        // Kept so the wait below can tell when the column switch has built a popup of its own.
        VideoFilterPopup trailers = vod.contentLoader;
        ViewGroup bar = (ViewGroup) ((ViewGroup) vod.getView().findViewById(R.id.scrollview_column_nav)).getChildAt(0);
        bar.getChildAt(2).performClick(); // Movies
        // Waiting on both the three Movies programmes and a new popup ensures the FILTER opened
        // next belongs to Movies, not to Trailers.
        PhoneScreen.waitFor(() -> vod.videoList.size() == 3 && vod.contentLoader != trailers);

        ((ViewGroup) vod.getView().findViewById(R.id.ll_btn_container)).getChildAt(0).performClick(); // FILTER
        // The popup is showing straight after the click, with no wait needed.
        assertTrue(vod.contentLoader.isShowing());
        ViewGroup rows = (ViewGroup) vod.contentLoader.getContentView().findViewById(R.id.ll_filter_container);
        // Row 0 holds genres, row 1 countries and row 2 years.
        assertEquals("[Drama, Action, Thriller]", choices(rows, 0));
        assertEquals("[UK, US]", choices(rows, 1));
        assertEquals("[2019, 2021, 2022]", choices(rows, 2));

        ((ViewGroup) rows.getChildAt(0).findViewById(R.id.ll_filter)).getChildAt(3).performClick(); // Thriller
        vod.contentLoader.getContentView().findViewById(R.id.btn_ok).performClick();
        // OK applies the filter; the list is polled until only one programme is left.
        PhoneScreen.waitFor(() -> vod.videoList.size() == 1);
        assertEquals("Night Signal", vod.videoList.get(0).getProgramName());
        // The result text names the genre picked, and the popup has closed by now.
        assertEquals("Thriller", PhoneScreen.text(vod.getView(), R.id.filter_result_text));
        assertFalse(vod.contentLoader.isShowing());
    }

    /** The texts of a filter row's choices after its first, "all". */
    private static String choices(ViewGroup rows, int row) {
        // Each filter row keeps its choices inside its ll_filter group.
        ViewGroup items = (ViewGroup) rows.getChildAt(row).findViewById(R.id.ll_filter);
        List<String> texts = new ArrayList<String>();
        // Starting at 1 skips the "all" child; a genre row with four children gives three texts.
        for (int i = 1; i < items.getChildCount(); i++) {
            texts.add(PhoneScreen.text(items.getChildAt(i), R.id.txt_filter));
        }
        // List.toString gives the bracketed, comma-separated form the asserts compare against.
        return texts.toString();
    }
}
