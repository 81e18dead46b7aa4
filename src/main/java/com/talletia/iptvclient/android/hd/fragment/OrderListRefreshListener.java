package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.ui.XExpandableListView;

class OrderListRefreshListener implements XExpandableListView.RefreshListener {

    final OrderRecordersNewFragmentHD orderRecordersFragment;

    OrderListRefreshListener(OrderRecordersNewFragmentHD fragment) {
        orderRecordersFragment = fragment;
    }

    /**
     * The refresh header is stopped and time-stamped right after loadRecorders returns, not from the
     * data callbacks.
     */
    public void onRefresh() {
        orderRecordersFragment.loadRecorders();
        orderRecordersFragment.listView.stopRefresh();
        orderRecordersFragment.listView.setRefreshTime(System.currentTimeMillis());
    }

    /**
     * Load-more has no effect on this list.
     */
    public void onLoadMore() {
    }

}
