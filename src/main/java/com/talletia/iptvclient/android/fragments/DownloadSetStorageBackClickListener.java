/*
 * Click handler that calls the storage settings fragment's goBack and does not use the clicked
 * view.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DownloadSetStorageBackClickListener implements View.OnClickListener {
    DownloadSetStorageBackClickListener(DownloadSetStorageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.goBack();
	}

	final DownloadSetStorageFragment fragment;
}
