/*
 * Opens the episode picker on click, but only when detail data is loaded and the fragment is not
 * busy. It builds a DetailSeriesEposideFragment whose arguments carry the navigation, default and
 * child lists plus the total count and the current nav and grid positions, and shows it as a child
 * fragment.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.view.View;

class EpisodeOpenClickListener implements View.OnClickListener {
    final DetailSeriesInfoFragment fragment;

    EpisodeOpenClickListener(DetailSeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.detailBean != null && !this.fragment.isBusy()) {
            DetailSeriesEposideFragment fragment = new DetailSeriesEposideFragment();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("EpisodeNavList", this.fragment.navList);
            bundle.putStringArrayList("DefaultSeriesList", this.fragment.defaultList);
            bundle.putStringArrayList("SeriesChildList", this.fragment.childList);
            // A non-numeric total count makes Integer.valueOf throw NumberFormatException out of
            // onClick.
            bundle.putInt("AllSeriesNum", Integer.valueOf(this.fragment.detailBean.getTotalCount()).intValue());
            bundle.putInt("ICurNavPosition", this.fragment.navPosition);
            bundle.putInt("ICurGVewPosition", this.fragment.gridPosition);
            fragment.setArguments(bundle);
            if (this.fragment.episodeListener != null) {
                // The cast needs the stored listener to implement
                // DetailSeriesEposideFragment.EpisodeListener.
                fragment.setEpisodeListener((DetailSeriesEposideFragment.EpisodeListener) this.fragment.episodeListener);
                this.fragment.episodeListener.onEpisodeOpened(fragment);
            }
            this.fragment.showChildFragment(fragment);
        }
    }
}
