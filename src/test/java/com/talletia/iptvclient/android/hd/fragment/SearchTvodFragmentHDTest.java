/*
 * Checks that a catch-up search for "news", opened as a page on a logged-in tablet screen, fills
 * the result grid and that its first row names a programme containing "News".
 */
package com.talletia.iptvclient.android.hd.fragment;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The catch-up (TVOD) results of a search, from the search server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class SearchTvodFragmentHDTest {

    @Test
    public void searchFindsCatchUpProgrammes() throws Exception {
        final TabletScreen screen = new TabletScreen("alice", "alice123");
        // The keyword is set before screen.open, which posts the page on the event bus and idles
        // the looper, so the page already has it when it is shown.
        SearchTvodFragmentHD page = new SearchTvodFragmentHD();
        page.setKeyword("news");
        screen.open(page, new Bundle());
        final GridView results = screen.top().findViewById(R.id.search_tvod_lv);
        // await polls for up to 10 s and returns quietly on timeout, so an empty grid shows up as
        // a failure in the lines below.
        screen.await(new TabletScreen.Probe() {
            @Override
            public boolean done() {
                return results.getAdapter() != null && results.getAdapter().getCount() > 0;
            }
        });
        // A null convertView makes the adapter build a fresh row, so the check does not depend on
        // which rows the grid has laid out.
        View row = results.getAdapter().getView(0, null, results);
        String programme = ((TextView) row.findViewById(R.id.txt_channel_current_program_name_01)).getText().toString();
        assertTrue(programme, programme.contains("News"));
        screen.close();
    }
}
