/*
 * Selects an episode when a grid cell is clicked. This happens only if the cell's 1-based number
 * appears in childList, the fragment is not busy and detail data is loaded; the reset listener
 * then runs before the select listener.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class SeriesItemClickListener implements AdapterView.OnItemClickListener {
    final DetailSeriesInfoFragment fragment;

    SeriesItemClickListener(DetailSeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Positions are 0-based while childList holds 1-based numbers as strings, so position 4 is
        // looked up as "5". A missing entry keeps tmpIndex at -1 and the click is ignored.
        int tmpIndex = -1;
        if (this.fragment.childList.contains(String.valueOf(position + 1))) {
            tmpIndex = this.fragment.childList.indexOf(String.valueOf(String.valueOf(position + 1)));
        }
        if (!this.fragment.isBusy() && this.fragment.detailBean != null && tmpIndex >= 0) {
            this.fragment.gridPosition = position;
            this.fragment.episodeIndex = 0;
            if (this.fragment.selectionResetListener != null) {
                this.fragment.selectionResetListener.reset();
            }
            if (this.fragment.itemSelectListener != null) {
                this.fragment.itemSelectListener.onItemSelected(position, this.fragment.episodeIndex);
            }
        }
    }
}
