package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.widget.AdapterView;

class ChannelItemClickListener2 implements AdapterView.OnItemClickListener {
    final LiveChannelMenuFragmentHD fragment;

    ChannelItemClickListener2(LiveChannelMenuFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, not the position, is used as the index into mDates.
        this.fragment.mDateAdapter.setSelectedPosition((int)id);
        this.fragment.mCurrentDate = this.fragment.mDates.get(this.fragment.mDateAdapter.getSelectedPosition());
        // The old day's programs are cleared and redrawn before the query, so they don't show
        // while it is pending.
        this.fragment.mPrograms.clear();
        this.fragment.mChannelAdapter.notifyDataSetChanged();
        this.fragment.queryPrograms(this.fragment.mCurrentDate);
    }
}
