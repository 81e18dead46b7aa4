/*
 * Click handler that leaves edit mode on the TV series download fragment by calling
 * setEditMode2(false).
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DownloadedTVSeriesExitEditClickListener implements View.OnClickListener {
     DownloadedTVSeriesExitEditClickListener(DownloadedTVSeriesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.setEditMode2(false);
	}

	final DownloadedTVSeriesFragment fragment;
}
