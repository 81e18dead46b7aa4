package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.common.program.BookmarkItem;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 19: a resume point saved by the app shows on the bookmark page with its time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class BookmarksTest {

    @Test
    public void savedResumePointIsListed() throws Exception {
        MainActivityNew main = Phone2.mainAsAlice();
        BookmarkItem movie = new BookmarkItem(Collections.<String, Object>singletonMap("contentcode", "M001"));
        int[] saved = {-1};
        movie.saveBookmark(3725, (code, msg) -> saved[0] = code);
        Phone2.waitFor(() -> saved[0] == 0);

        BookMarkNewFragment page = Phone2.open(main, new BookMarkNewFragment());
        ListView list = ((PullToRefreshListView) page.getView().findViewById(R.id.mListView)).getRefreshableView();
        Phone2.waitFor(() -> page.adapter != null && page.adapter.getCount() > 0);
        View row = page.adapter.getView(0, null, list);
        assertEquals("River of Stars", ((TextView) row.findViewById(R.id.title_txt1)).getText().toString());
        assertEquals("Watched up to 01:02:05", ((TextView) row.findViewById(R.id.rating_txt1)).getText().toString());
    }
}
