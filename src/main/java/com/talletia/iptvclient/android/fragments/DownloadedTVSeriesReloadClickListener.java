package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Enters edit mode with select-all off, the same as DownloadedTVSeriesRefreshClickListener.
 */
class DownloadedTVSeriesReloadClickListener implements View.OnClickListener {
     DownloadedTVSeriesReloadClickListener(DownloadedTVSeriesFragment paramDownloadedFragment) {
		this.fragment = paramDownloadedFragment;
	}

	@Override
	public void onClick(View paramView) {
		this.fragment.setEditMode2(true);
		this.fragment.setSelectAll2(false);
	}

	final DownloadedTVSeriesFragment fragment;
}
