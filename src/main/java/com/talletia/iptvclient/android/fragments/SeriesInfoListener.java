/*
 * Routes the info panel's and episode picker's callbacks for a series page. Episodes are numbered
 * from 1, each tab (navPosition) holds NAV_SIZE episodes, and gridPosition is the 0-based episode
 * on the strip. A pick from the strip or the picker ends in play, which looks the episode up in
 * info.episodes and hands it to the page. Picking a tab loads the server pages that tab spans. The
 * picker is known only once onEpisodeOpened has run, so calls before that skip it.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.iptvclient.android.baseclient.model.EpisodeInfo;

/**
 * The series page's side of its info panel: an episode picked on the panel's strip or in its
 * episode picker plays through the page's play path; a tab picked in the picker shows that
 * tab's episodes and asks for the pages they are on.
 */
class SeriesInfoListener implements DetailSeriesInfoFragment.EpisodeOpenListener,
        DetailSeriesInfoFragment.SelectionResetListener, DetailSeriesInfoFragment.ItemSelectListener,
        DetailSeriesEposideFragment.EpisodeListener {

    final DetailSeriesFragment page;
    final DetailSeriesInfoFragment info;
    DetailSeriesEposideFragment picker;

    SeriesInfoListener(DetailSeriesFragment page, DetailSeriesInfoFragment info) {
        this.page = page;
        this.info = info;
    }

    @Override
    public void onEpisodeOpened(DetailSeriesEposideFragment picker) {
        this.picker = picker;
    }

    @Override
    public void reset() {
        info.stripAdapter.notifyDataSetChanged();
        if (picker != null && picker.isAdded()) {
            // Converts the strip's overall position into a position inside the current tab; with
            // NAV_SIZE 20, tab 2 and gridPosition 45, the picker gets 5.
            int navFirst = info.navPosition * DetailSeriesInfoFragment.NAV_SIZE;
            picker.updateSelection(info.navPosition, info.gridPosition - navFirst, info.navPosition);
        }
    }

    @Override
    public void onItemSelected(int position, int episodeIndex) {
        play(position + 1);
    }

    @Override
    public void onEpisodeSelected(int epPos) {
        int number = info.navPosition * DetailSeriesInfoFragment.NAV_SIZE + epPos + 1;
        info.gridPosition = number - 1;
        info.stripAdapter.notifyDataSetChanged();
        play(number);
    }

    @Override
    public void onEpisodeChecked(int mapSeriesNum, Boolean isBackEvent) {
        info.navPosition = mapSeriesNum;
        int first = mapSeriesNum * DetailSeriesInfoFragment.NAV_SIZE + 1;
        int last = first + DetailSeriesInfoFragment.NAV_SIZE - 1;
        // Asks for every page of pageSize episodes that the tab spans; with NAV_SIZE 20 and
        // pageSize 12, tab 1 covers episodes 21 to 40, so pages 2, 3 and 4 are asked.
        for (int p = (first - 1) / info.pageSize + 1; p <= (last - 1) / info.pageSize + 1; p++) {
            DetailSeriesInfoFragment.queryPage(info, p);
        }
        if (picker != null) {
            picker.setDefaultSeriesList(info.navPage(mapSeriesNum));
        }
    }

    private void play(int number) {
        EpisodeInfo episode = info.episodes.get(number);
        if (episode != null) {
            DetailSeriesFragment.playEpisode(page, episode);
        }
    }
}
