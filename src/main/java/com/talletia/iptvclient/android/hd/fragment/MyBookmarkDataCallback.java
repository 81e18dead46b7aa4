/*
 * Handles the bookmark query reply. On success it rebuilds the fragment's bookmark list and the
 * two selection lists that run alongside it, and in every case it ends the pull-to-refresh so
 * another pull can start.
 */
package com.talletia.iptvclient.android.hd.fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.talletia.androidsdk.common.http.HttpRequest.DataCallback;
import com.talletia.iptvclient.common.program.BookmarkItem;

class MyBookmarkDataCallback implements DataCallback {
    final MyBookmarkFragmentHD fragment;

    MyBookmarkDataCallback(MyBookmarkFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        List<Map<String, Object>> items = new ArrayList<>();

        Map<String, Object> resultMap = BookmarkItem.parse(data, items);
        // The code stays -1 when parse returns null, so the list is left untouched.
        int errorcode = -1;
        if (resultMap != null)
            errorcode = ((Integer) resultMap.get("returncode")).intValue();

        if ((errorcode == 0) && (items != null))
        {
            int i = 0;
            // The reply replaces the list, so two queries under way at once (a reload on login
            // and one on resume) do not list each entry twice.
            this.fragment.bookmarks.clear();
            for (i = 0; i < items.size(); ++i) {
                BookmarkItem bookmarkItem = new BookmarkItem(items.get(i));
                this.fragment.bookmarks.add(bookmarkItem);
            }

            // selectedFlags and selectedItems are rebuilt to the same length as bookmarks, all
            // false and all null, because the item click listener indexes all three lists by
            // position; three bookmarks give three false flags and three nulls.
            this.fragment.selectedFlags.clear();
            this.fragment.selectedItems.clear();
            for (i = 0; i < this.fragment.bookmarks.size(); ++i) {
                this.fragment.selectedFlags.add(Boolean.valueOf(false));
                this.fragment.selectedItems.add(null);
            }

            this.fragment.adapter.notifyDataSetChanged();
        }

        // The flag is set on both a reply and a failure, and the pull listener reloads only while
        // this flag is true.
        this.fragment.isRefreshing = true;
        this.fragment.pullRefreshGrid.onRefreshComplete();
    }

    @Override
    public void onFailReturn(int errorcode, String errormessage) {
        this.fragment.isRefreshing = true;
        this.fragment.pullRefreshGrid.onRefreshComplete();
    }
}
