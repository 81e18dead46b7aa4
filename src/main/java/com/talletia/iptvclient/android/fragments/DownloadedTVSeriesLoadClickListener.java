package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DownloadedTVSeriesLoadClickListener implements View.OnClickListener {
     DownloadedTVSeriesLoadClickListener(DownloadedTVSeriesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// deleting is set while a delete runs; clicks are ignored until message 12 clears it.
		if (this.fragment.deleting)
			return;
		this.fragment.confirmDelete();
	}

	final DownloadedTVSeriesFragment fragment;
}
