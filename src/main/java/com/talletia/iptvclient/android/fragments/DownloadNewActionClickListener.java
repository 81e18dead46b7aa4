/*
 * Click handler that passes every click straight to the download fragment's goBack; the clicked
 * view is not used.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DownloadNewActionClickListener implements View.OnClickListener {
    DownloadNewActionClickListener(DownloadNewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.goBack();
	}

	final DownloadNewFragment fragment;
}
