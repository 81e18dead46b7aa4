/*
 * Switches the episode grid to another page of episode numbers when a navigation item is clicked,
 * fetching that page if needed.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.log.Logger;

import it.sephiroth.android.library.widget.AdapterView;

class NavItemClickListener implements AdapterView.OnItemClickListener {
    final DetilSeriesNewFragmentHD fragment;

    NavItemClickListener(DetilSeriesNewFragmentHD detilSeriesNewFragmentHD) {
        this.fragment = detilSeriesNewFragmentHD;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!this.fragment.isClickTooFrequent()) {
            // position is zero-based; the page query below uses position + 1.
            this.fragment.currentNavPosition = position;
            Logger.debug("DetilSeriesNewFragmentHD", "miCurNavPosition = " + this.fragment.currentNavPosition);
            this.fragment.numNavAdapter.refresh();
            // Grid labels are rebuilt from episodeRanges and totalEpisodes for the new page before
            // the adapter refreshes.
            this.fragment.episodeNames = this.fragment.buildEpisodeNames(this.fragment.currentNavPosition, this.fragment.episodeRanges, this.fragment.totalEpisodes, false);
            this.fragment.episodeGridAdapter.setItems(this.fragment.episodeNames);
            this.fragment.episodeGridAdapter.refresh();
            if (this.fragment.useSeriesQueryByPage && !this.fragment.subscribedNavs.contains(Integer.valueOf(this.fragment.currentNavPosition + 1))) {
                // Clearing playFinishedFlag makes episode, play and favourite clicks ignored while
                // the page query runs.
                this.fragment.playFinishedFlag = false;
                this.fragment.queryEpisodePage(this.fragment.currentNavPosition + 1);
            }
        }
    }
}
