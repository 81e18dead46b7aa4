/*
 * Handles taps on the series episode navigation list. It ignores a tap when isFastClick returns
 * true; otherwise it stores the tapped position as selectedNavPosition and refreshes the nav
 * adapter. If an episode listener is set, it then reports that position with needBackToFirst set
 * to false.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.log.Logger;

import it.sephiroth.android.library.widget.AdapterView;

class DetailSeriesEpisodeItemClickListener implements AdapterView.OnItemClickListener {

    final DetailSeriesEposideFragment fragment;

    DetailSeriesEpisodeItemClickListener(DetailSeriesEposideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.isFastClick()) {
            return;
        }
        // The position is stored before refresh so the adapter redraws with the new selection.
        fragment.selectedNavPosition = position;
        Logger.debug(DetailSeriesEposideFragment.TAG, "miCurNavPosition = " + fragment.selectedNavPosition);
        fragment.navAdapter.refresh();
        if (null != fragment.episodeListener) {
            boolean needBackToFirst = false;
            fragment.episodeListener.onEpisodeChecked(fragment.selectedNavPosition, needBackToFirst);
        }
    }
}
