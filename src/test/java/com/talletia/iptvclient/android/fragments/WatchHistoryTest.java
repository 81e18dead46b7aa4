/*
 * Saves a bookmark for series S001 through the server, opens the watch record page and checks its
 * first row's title, then taps the poster and waits for the series detail page with its six
 * programmes. The save has to be answered with code 0 before the page opens so that the list the
 * page loads holds the series.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.common.program.BookmarkItem;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A watched series shows in the watch history, and its poster opens the series page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class WatchHistoryTest {

    @Test
    public void watchedSeriesIsListedAndOpens() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        BookmarkItem series = new BookmarkItem(Collections.<String, Object>singletonMap("contentcode", "S001"));
        // A one-element array lets the lambda write the answer code; -1 marks that no answer has
        // come yet.
        int[] saved = {-1};
        series.saveBookmark(600, (code, msg) -> saved[0] = code);
        // Polls until the callback reports 0; any other code keeps the wait going.
        PhoneScreen.waitFor(() -> saved[0] == 0);

        WatchRecordFragment page = PhoneScreen.open(main, new WatchRecordFragment());
        PhoneScreen.waitFor(() -> page.adapter != null && page.adapter.getCount() > 0);
        // Passing a null convertView and a null parent makes the adapter build a fresh row without
        // a laid-out list.
        View row = page.adapter.getView(0, null, null);
        assertEquals("The Lighthouse", ((TextView) row.findViewById(R.id.title_txt1)).getText().toString());

        row.findViewById(R.id.poster_img1).performClick();
        DetailSeriesFragment detail = PhoneScreen.waitFor(() -> main.findFragment(DetailSeriesFragment.class));
        // The detail page is found before its programmes arrive, so their count is polled
        // separately.
        PhoneScreen.waitFor(() -> detail.programList.size() == 6);
        assertEquals("The Lighthouse", PhoneScreen.text(detail.getView(), R.id.title_txt));
    }
}
