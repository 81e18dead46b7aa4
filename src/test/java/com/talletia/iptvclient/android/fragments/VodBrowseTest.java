package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.account.ColumnListManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 15: the VOD tab's columns from the EPG, a column picked in the bar, and a genre filter on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class VodBrowseTest {

    @Test
    public void columnsThenColumnThenFilter() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        ColumnListManager.getInstance().clearColumns(); // the columns an earlier test kept
        VideoFragment vod = Phone2.open(main, new VideoFragment());
        Phone2.waitFor(() -> vod.columns.size() == 3 && vod.videoList.size() > 0);
        assertEquals("Trailers", vod.columns.get(0).getTitle());

        ViewGroup bar = (ViewGroup) ((ViewGroup) vod.getView().findViewById(R.id.scrollview_column_nav)).getChildAt(0);
        bar.getChildAt(2).performClick(); // Movies
        Phone2.waitFor(() -> vod.videoList.size() == 3);

        HashMap<String, String> filter = new HashMap<String, String>();
        filter.put("genre", "Thriller");
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("Thriller");
        vod.onConfirm(filter, labels);
        Phone2.waitFor(() -> vod.videoList.size() == 1);
        assertEquals("Night Signal", vod.videoList.get(0).getProgramName());
        assertEquals("Thriller", Phone2.text(vod.getView(), R.id.filter_result_text));
    }
}
