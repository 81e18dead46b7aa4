/*
 * Click handler that switches the download screen into edit mode, but only when the page shown in
 * the view pager has at least one selected item.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DownloadNewEnterEditClickListener implements View.OnClickListener {
    DownloadNewEnterEditClickListener(DownloadNewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (((DownloadBaseFragment) this.fragment.fragments.get(this.fragment.viewPager.getCurrentItem())).getSelectedItems().size() == 0)
			return;
		this.fragment.setEditMode(true);
		this.fragment.setSelectAll(false);
		// Unchecks every page, not only the visible one, so edit mode starts with nothing checked.
		for (int i = 0; i < this.fragment.fragments.size(); i++)
			((DownloadBaseFragment) this.fragment.fragments.get(i)).setAllChecked(false);
	}

	final DownloadNewFragment fragment;
}
