/*
 * Click handler that calls the TV series download fragment's goBack and does not use the clicked
 * view.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DownloadedTVSeriesBackClickListener implements View.OnClickListener {
    DownloadedTVSeriesBackClickListener(DownloadedTVSeriesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.goBack();
	}

	final DownloadedTVSeriesFragment fragment;
}
