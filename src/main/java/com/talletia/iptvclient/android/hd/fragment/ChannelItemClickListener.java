/*
 * Reacts to a date picked in the live TV detail view by clearing the program list and loading
 * programs for that date.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.widget.AdapterView;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final DetilTVNewFragmentHD fragment;

    ChannelItemClickListener(DetilTVNewFragmentHD detilTVNewFragmentHD) {
        this.fragment = detilTVNewFragmentHD;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Clearing isFirstLoad lets later channel-detail responses start playback.
        this.fragment.isFirstLoad = false;
        // The row id, not the position, selects the date; selectedDate is then read back through
        // the adapter's selected position.
        this.fragment.dateAdapter.setSelectedPosition((int) id);
        this.fragment.selectedDate = this.fragment.dateList.get(this.fragment.dateAdapter.getSelectedPosition());
        this.fragment.programs.clear();
        this.fragment.programAdapter.notifyDataSetChanged();
        this.fragment.loadPrograms(this.fragment.selectedDate);
    }
}
