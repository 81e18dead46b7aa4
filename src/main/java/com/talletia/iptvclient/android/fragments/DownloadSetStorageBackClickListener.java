package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Back control of the storage settings screen; delegates to the fragment's goBack.
 */
class DownloadSetStorageBackClickListener implements View.OnClickListener {
    DownloadSetStorageBackClickListener(DownloadSetStorageFragment paramDownloadSetStorageFragment) {
		this.fragment = paramDownloadSetStorageFragment;
	}

	@Override
	public void onClick(View paramView) {
		this.fragment.goBack();
	}

	final DownloadSetStorageFragment fragment;
}
