package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Delegates the back click to the fragment's goBack.
 */
class DownloadedTVSeriesBackClickListener implements View.OnClickListener {
    DownloadedTVSeriesBackClickListener(DownloadedTVSeriesFragment paramDownloadedFragment) {
		this.fragment = paramDownloadedFragment;
	}

	@Override
	public void onClick(View paramView) {
		this.fragment.goBack();
	}

	final DownloadedTVSeriesFragment fragment;
}
