/*
 * Selects an episode when its grid cell is clicked. The selection only happens if the episode's
 * number appears in the fragment's childSeriesList and isFastClick does not reject the click.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.widget.AdapterView;

class EpisodeItemClickListener implements AdapterView.OnItemClickListener {
    final DetailSeriesEposideFragment fragment;

    EpisodeItemClickListener(DetailSeriesEposideFragment episodeFragment) {
        fragment = episodeFragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The list holds one-based episode numbers as strings. Position 4 looks up "5", and with
        // ["1", "3", "5"] that gives index 2, so the click is accepted; a missing number gives -1
        // and the click is ignored.
        int index = fragment.childSeriesList.contains(String.valueOf(position + 1))
                ? fragment.childSeriesList.indexOf(String.valueOf(String.valueOf(position + 1))) : -1;
        if (!fragment.isFastClick()) {
            if (index >= 0) {
                fragment.selectedEpisodePosition = position;
                // The current navigation position is copied so the grid refresh reflects the tab
                // the episode was chosen from.
                fragment.initNavPosition = fragment.selectedNavPosition;
                if (fragment.gridAdapter != null) {
                    fragment.gridAdapter.refresh();
                }
                if (fragment.episodeListener != null) {
                    // The listener receives the zero-based grid position, not the one-based
                    // episode number.
                    fragment.episodeListener.onEpisodeSelected(position);
                }
            }
        }
    }
}
