/*
 * Pull-to-refresh listener for the "more" grid: pulling down calls refreshData, and pulling up
 * requests page pageIndex of columnId.
 */
package com.talletia.iptvclient.android.fragments;

import android.widget.GridView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.talletia.iptvclient.android.R;

class MoreFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final HomeMoreFragment fragment;

    MoreFragmentRefreshListener(HomeMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        fragment.refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // With pageCount 3, pages up to 3 load; at pageIndex 4 the indicator stops and a
        // loaded-all toast shows instead.
        if (this.fragment.pageIndex <= this.fragment.pageCount) {
            this.fragment.requestData(this.fragment.columnId, this.fragment.pageIndex);
            return;
        }
        this.fragment.stopRefresh();
        Toast.makeText(this.fragment.getActivity(), this.fragment.context.getResources().getString(R.string.Loaded_all), Toast.LENGTH_SHORT).show();
    }
}
