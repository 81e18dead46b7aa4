/*
 * Click handler that toggles select-all on the TV series list. With no items it does nothing;
 * otherwise it flips the fragment's selectAll flag and selects or unselects every adapter row to
 * match.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DownloadedTVSeriesToggleEditClickListener implements View.OnClickListener {
     DownloadedTVSeriesToggleEditClickListener(DownloadedTVSeriesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (this.fragment.items.size() == 0)
			return;
		if (this.fragment.selectAll) {
			this.fragment.setSelectAll2(false);
			this.fragment.adapter.unselectAll();
			return;
		}
		this.fragment.setSelectAll2(true);
		this.fragment.adapter.selectAll();
	}

	final DownloadedTVSeriesFragment fragment;
}
