/*
 * Toggles the series description between expanded and collapsed, using navPositionFallback as the
 * state flag.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.iptvclient.android.fastway.R;

class ExpandToggleListener implements View.OnClickListener {
    final DetilSeriesNewFragmentHD fragment;

    ExpandToggleListener(DetilSeriesNewFragmentHD detilSeriesNewFragmentHD) {
        this.fragment = detilSeriesNewFragmentHD;
    }

    @Override
    public void onClick(View v) {
        if (!this.fragment.isClickTooFrequent()) {
            // 0 means collapsed, so the click expands the description and hides episode
            // navigation; any other value collapses it, resets the flag to 0 and shows the
            // navigation again.
            if (this.fragment.navPositionFallback == 0) {
                this.fragment.navPositionFallback = 1;
                this.fragment.descText.setVisibility(View.VISIBLE);
                this.fragment.detailIndicator.setImageResource(R.drawable.detail_more_show_style);
                this.fragment.episodeNavLayout.setVisibility(View.GONE);
                return;
            }
            this.fragment.navPositionFallback = 0;
            this.fragment.descText.setVisibility(View.GONE);
            this.fragment.detailIndicator.setImageResource(R.drawable.detail_more_style);
            // blankAreaLayout is made visible on collapse but is not hidden on expand.
            this.fragment.blankAreaLayout.setVisibility(View.VISIBLE);
            this.fragment.episodeNavLayout.setVisibility(View.VISIBLE);
        }
    }
}
