/*
 * Click handler that turns edit mode off on the download fragment; selections and checked state
 * are not touched here.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DownloadNewExitEditClickListener implements View.OnClickListener {
    DownloadNewExitEditClickListener(DownloadNewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.setEditMode(false);
	}

	final DownloadNewFragment fragment;
}
