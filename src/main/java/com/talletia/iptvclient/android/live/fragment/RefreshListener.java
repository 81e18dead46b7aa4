/*
 * Pull-to-refresh handler for the room list fragment. It resets paging to page 1 with a total of
 * 0. It then reloads rooms if firstLoad is set, and otherwise only ends the refresh indicator.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 上拉下拉回调
 *
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
    final ITVLiveHomeListFragment fragment;

    RefreshListener(ITVLiveHomeListFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Paging is reset in both branches, even when no load follows.
        fragment.pageNumber = 1;
        fragment.totalCount = 0;

        if (fragment.firstLoad)
        {
            fragment.loadRooms();
        }
        else
        {
            fragment.listView.onRefreshComplete();
        }
    }

}
