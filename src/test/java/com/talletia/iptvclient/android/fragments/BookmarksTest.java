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
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 19: a resume point saved by the app shows on the bookmark page (the Mine tab's row) with its
 * time; selected and confirmed, it is deleted on the server.
 */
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

        Phone2.mineTab(main).getView().findViewById(R.id.rl_history).performClick();
        BookMarkNewFragment page = Phone2.waitFor(() -> main.findFragment(BookMarkNewFragment.class));
        Phone2.waitFor(() -> page.getView() != null);
        ListView list = ((PullToRefreshListView) page.getView().findViewById(R.id.mListView)).getRefreshableView();
        Phone2.waitFor(() -> page.adapter != null && page.adapter.getCount() > 0);
        View row = page.adapter.getView(0, null, list);
        assertEquals("River of Stars", ((TextView) row.findViewById(R.id.title_txt1)).getText().toString());
        assertEquals("Watched up to 01:02:05", ((TextView) row.findViewById(R.id.rating_txt1)).getText().toString());

        page.getView().findViewById(R.id.bookmark_edit_llayout).performClick();
        page.getView().findViewById(R.id.selected_all_txtvew).performClick();
        page.getView().findViewById(R.id.bookmark_delete_flayout).performClick();
        TextView confirm = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_cancel);
        assertEquals("Confirm", confirm.getText().toString());
        confirm.performClick();
        Phone2.waitFor(() -> page.bookMarks.isEmpty()); // once the server took the delete
    }
}
