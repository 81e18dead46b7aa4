/*
 * Loads a page of episodes when it is picked in the episode popup, only in paged-query mode.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.popup.EpisodePopupWindow;

class EpisodePageListener implements EpisodePopupWindow.EpisodeSelectListener {
    final DetilSeriesNewFragmentHD fragment;

    EpisodePageListener(DetilSeriesNewFragmentHD detilSeriesNewFragmentHD) {
        this.fragment = detilSeriesNewFragmentHD;
    }

    @Override
    public void onPageSelected(int page) {
        // Pages listed in subscribedNavs are not queried again; the page number is passed
        // unchanged, while NavItemClickListener adds 1 to its zero-based position.
        if (this.fragment.useSeriesQueryByPage && !this.fragment.subscribedNavs.contains(Integer.valueOf(page))) {
            this.fragment.queryEpisodePage(page);
        }
    }
}
