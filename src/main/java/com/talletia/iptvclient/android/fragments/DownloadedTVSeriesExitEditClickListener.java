package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Leaves edit mode; the adapter's selection is left as it is.
 */
class DownloadedTVSeriesExitEditClickListener implements View.OnClickListener {
     DownloadedTVSeriesExitEditClickListener(DownloadedTVSeriesFragment paramDownloadedFragment) {
		this.fragment = paramDownloadedFragment;
	}

	@Override
	public void onClick(View paramView) {
		this.fragment.setEditMode2(false);
	}

	final DownloadedTVSeriesFragment fragment;
}
