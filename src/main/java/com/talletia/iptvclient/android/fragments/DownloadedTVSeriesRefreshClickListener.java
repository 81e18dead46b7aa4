/*
 * Click handler that puts the TV series download fragment into edit mode with select-all turned
 * off; the clicked view is not used.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DownloadedTVSeriesRefreshClickListener implements View.OnClickListener {
     DownloadedTVSeriesRefreshClickListener(
			DownloadedTVSeriesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.setEditMode2(true);
		this.fragment.setSelectAll2(false);
	}

	final DownloadedTVSeriesFragment fragment;
}
