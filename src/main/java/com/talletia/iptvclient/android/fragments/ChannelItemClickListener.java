/*
 * Item-click handler for the live fragment's date selector. It records the clicked position in the
 * active adapter, takes the matching entry of dates as selectedDate, empties the program list and
 * restarts paging from page 1 with pages of 100.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class ChannelItemClickListener implements it.sephiroth.android.library.widget.AdapterView.OnItemClickListener {

    private final TvLiveFragment fragment;

    ChannelItemClickListener(TvLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 修改选择的当前频道

        if (fragment.dates != null)
            if (fragment.dates != null && fragment.dates.size() > 4) {
                fragment.dayAdapter.setSelectedPosition(position);
                fragment.selectedDate = fragment.dates.get(fragment.dayAdapter.getSelectedPosition());
            } else {
                fragment.categoryAdapter.setSelectedPosition(position);
                fragment.selectedDate = fragment.dates.get(fragment.categoryAdapter.getSelectedPosition());
            }
        fragment.programs.clear(); // 改变新频道先清空节目列表
        fragment.programAdapter.notifyDataSetChanged();
        fragment.page = 1;
        fragment.loadPrograms(fragment.selectedDate, fragment.page, 100);
    }
}
