/*
 * Pull-to-refresh listener for the subscription list: a refresh re-queries the orders, then at
 * once stops the refresh indicator and stamps the current time. Load-more does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.iptvclient.android.ui.XExpandableListView;

/**
 * 订阅列表的刷新监听
 */
class SubscriptionListListener implements XExpandableListView.OnRefreshListener {
    final SubscriptionFragment fragment;

    SubscriptionListListener(SubscriptionFragment subscriptionFragment) {
        fragment = subscriptionFragment;
    }

    @Override
    public void onRefresh() {
        // 刷新订阅列表
        fragment.queryOrders();
        fragment.listView.stopRefresh();
        fragment.listView.setRefreshTime(System.currentTimeMillis());
    }

    @Override
    public void onLoadMore() {

    }
}
