package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Leaves edit mode; page selections are not touched here.
 */
class DownloadNewExitEditClickListener implements View.OnClickListener {
    DownloadNewExitEditClickListener(DownloadNewFragment paramDownloadNewFragment) {
		this.fragment = paramDownloadNewFragment;
	}

	@Override
	public void onClick(View paramView) {
		this.fragment.setEditMode(false);
	}

	final DownloadNewFragment fragment;
}
