/*
 * Loads the user's bookmarks into HomeFragmentHD's list when the bookmark query succeeds.
 * BookmarkItem.parseBookmarks fills a list of maps and returns a result map whose "returncode"
 * decides whether the data is used. On code 0 the fragment's bookmarkItems is refilled, and its
 * adapter is either created on first use or told to refresh. Failures are ignored.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.http.HttpRequest.DataCallback;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.adapter.BookmarkAdapter2;
import com.talletia.iptvclient.common.program.BookmarkItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * HomeFragmentHD 收藏查询的回调
 */
class BookmarkQueryCallback implements DataCallback {

    final HomeFragmentHD homeFragment;

    BookmarkQueryCallback(HomeFragmentHD fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onDataReturn(String object) {
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        Map<String, Object> result = BookmarkItem
                .parseBookmarks(object, items);

        // -1 stands for "no parsed result", so a null result map skips the refresh just as a
        // non-zero code does.
        int returnCode = -1;
        if (result != null) {
            returnCode = (Integer) result.get("returncode");
        }

        Logger.info("HomeFragmentHD",
                "sdkQueryVideoBookmark onDataReturn="
                        + object.toString());
        // 加载收藏内容
        if (returnCode == 0) {
            if (items != null) {
                if (homeFragment.bookmarkItems != null) {
                    homeFragment.bookmarkItems.clear();
                }

                for (int i = 0; i < items.size(); i++) {
                    BookmarkItem tvProgram = new BookmarkItem(items.get(i));
                    homeFragment.bookmarkItems.add(tvProgram);
                }

                if (homeFragment.bookmarkAdapter == null) {
                    // The adapter is built over the fragment's own bookmarkItems list, so later
                    // refills only need notifyDataSetChanged, not a new adapter.
                    homeFragment.bookmarkAdapter = new BookmarkAdapter2(
                            homeFragment.getContext(),
                            homeFragment.bookmarkItems);
                    homeFragment.bookmarkList
                            .setAdapter(homeFragment.bookmarkAdapter);
                    homeFragment.bookmarkAdapter.notifyDataSetChanged();
                } else {
                    homeFragment.bookmarkAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
    }
}
