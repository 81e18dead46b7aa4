/*
 * Drives paging for the live search list. Each call to a with no load in flight advances
 * pageIndex. While pageIndex is within pageCount, it fetches that page remotely when nextUrl is
 * set and locally otherwise. Past pageCount, it calls c(true) on the layout instead.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.a_2;

class LiveSearchLoadMoreListener implements a_2 {
    final SearchLiveFragment fragment;

    LiveSearchLoadMoreListener(SearchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(RefreshLayout refreshLayout) {
        if (!this.fragment.loading) {
            // The index is bumped before the bound check. For example, pageCount 2 and pageIndex 2
            // become 3 and take the c(true) branch.
            this.fragment.pageIndex++;
            if (this.fragment.pageCount >= this.fragment.pageIndex) {
                // A non-empty nextUrl selects requestPage; an empty or null one selects
                // loadLocalPage.
                if (!TextUtils.isEmpty(this.fragment.nextUrl)) {
                    this.fragment.requestPage();
                } else {
                    this.fragment.loadLocalPage();
                }
            } else {
                refreshLayout.c(true);
            }
        }
    }
}
