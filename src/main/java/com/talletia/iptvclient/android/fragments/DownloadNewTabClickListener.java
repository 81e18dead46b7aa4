/*
 * Click handler that passes the clicked view unchanged to the download fragment's
 * tabSwitcher.onTabClick.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DownloadNewTabClickListener implements View.OnClickListener {
     DownloadNewTabClickListener(DownloadNewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.tabSwitcher.onTabClick(view);
	}

	final DownloadNewFragment fragment;
}
