package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Hands every tab click, with the clicked view, to the fragment's tabSwitcher.
 */
class DownloadNewTabClickListener implements View.OnClickListener {
     DownloadNewTabClickListener(DownloadNewFragment paramDownloadNewFragment) {
		this.fragment = paramDownloadNewFragment;
	}

	@Override
	public void onClick(View paramView) {
		this.fragment.tabSwitcher.onTabClick(paramView);
	}

	final DownloadNewFragment fragment;
}
