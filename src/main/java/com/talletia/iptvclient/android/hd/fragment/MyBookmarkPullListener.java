/*
 * Pull-to-refresh listener for the bookmark grid; pulling down reloads the bookmarks and pulling
 * up does nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyBookmarkPullListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final MyBookmarkFragmentHD fragment;

    MyBookmarkPullListener(MyBookmarkFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // The reload runs only while isRefreshing is true, and the query callback sets that flag
        // when a reply or a failure arrives.
        if (fragment.isRefreshing)
            fragment.reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
    }
}
