/*
 * Plays the episode tapped in the episode grid, provided its number appears in the fragment's
 * playedEpisodes list. The episode number comes from the current navigation page and the grid
 * position, and its index in playedEpisodes picks the VOD from either the paged cache or the full
 * episode list.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

class EpisodeItemClickListener implements AdapterView.OnItemClickListener {
    final DetilSeriesNewFragmentHD fragment;

    EpisodeItemClickListener(DetilSeriesNewFragmentHD detilSeriesNewFragmentHD) {
        this.fragment = detilSeriesNewFragmentHD;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int playHistoryPosition;
        // Episode numbers are 1-based across pages: with 20 episodes per page, nav page 2 and grid
        // position 4 give 2*20+4+1 = 45, looked up as the string "45".
        if (this.fragment.playedEpisodes.contains(String.valueOf((this.fragment.currentNavPosition * this.fragment.episodesPerPage) + (position + 1)))) {
            playHistoryPosition = this.fragment.playedEpisodes.indexOf(String.valueOf(String.valueOf((this.fragment.currentNavPosition * this.fragment.episodesPerPage) + (position + 1))));
        } else {
            playHistoryPosition = -1;
        }
        // Nothing happens when clicks come too fast, a previous play hasn't finished, no vodInfo
        // is loaded, or the episode number isn't in playedEpisodes.
        if (!this.fragment.isClickTooFrequent() && this.fragment.playFinishedFlag && this.fragment.vodInfo != null && playHistoryPosition >= 0) {
            // Any running player is stopped before switching episodes.
            VOPlayerFragment videoFragment = (VOPlayerFragment) this.fragment.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
            if (videoFragment != null) {
                videoFragment.stopPlay();
            }
            this.fragment.currentGridPosition = position;
            // gridNavPosition records the page of the selected cell alongside currentGridPosition.
            this.fragment.gridNavPosition = this.fragment.currentNavPosition;
            Logger.debug("DetilSeriesNewFragmentHD", "miCurGVewPosition = " + this.fragment.currentGridPosition);
            this.fragment.episodeGridAdapter.refresh();
            this.fragment.currentEpisode = (this.fragment.currentNavPosition * this.fragment.episodesPerPage) + (this.fragment.currentGridPosition + 1);
            Logger.debug("DetilSeriesNewFragmentHD", "miCurEpisode = " + this.fragment.currentEpisode);
            // The index found in playedEpisodes is used as the index into the chosen list, so both
            // must be in the same order.
            if (this.fragment.useSeriesQueryByPage) {
                this.fragment.currentVod = this.fragment.episodeListCache.getItem(playHistoryPosition);
            } else {
                this.fragment.currentVod = this.fragment.episodeList.getItem(playHistoryPosition);
            }
            // A null item leaves the title unchanged and skips playback.
            if (this.fragment.currentVod != null) {
                this.fragment.titleText.setText(this.fragment.currentVod.getName());
                this.fragment.playByContentType(3);
            }
        }
    }
}
