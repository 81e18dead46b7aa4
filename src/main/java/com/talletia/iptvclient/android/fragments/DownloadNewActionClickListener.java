package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Delegates the click to the fragment's goBack.
 */
class DownloadNewActionClickListener implements View.OnClickListener {
    DownloadNewActionClickListener(DownloadNewFragment paramDownloadNewFragment) {
		this.fragment = paramDownloadNewFragment;
	}

	@Override
	public void onClick(View paramView) {
		this.fragment.goBack();
	}

	final DownloadNewFragment fragment;
}
