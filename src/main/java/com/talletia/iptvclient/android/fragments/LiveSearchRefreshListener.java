/*
 * Reloads the live search fragment each time the refresh layout calls a_ on this listener.
 */
package com.talletia.iptvclient.android.fragments;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.c;

class LiveSearchRefreshListener implements c {
    final SearchLiveFragment fragment;

    LiveSearchRefreshListener(SearchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a_(RefreshLayout refreshLayout) {
        this.fragment.reload();
    }
}
