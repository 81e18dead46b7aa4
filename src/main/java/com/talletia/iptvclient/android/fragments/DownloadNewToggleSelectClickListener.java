/*
 * Click handler that toggles select-all on the page currently shown in the download fragment's
 * view pager. It keeps the fragment's own select-all state in step with that page.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DownloadNewToggleSelectClickListener implements View.OnClickListener {
    DownloadNewToggleSelectClickListener(DownloadNewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// Does nothing while the visible page lists no downloads.
		if (((DownloadBaseFragment) this.fragment.fragments.get(this.fragment.viewPager.getCurrentItem())).getDownloadItems().size() == 0)
			return;
		// If the page already reports everything selected, the click clears the fragment flag,
		// unchecks the page and cancels its selection. Otherwise the same three steps run in the
		// selecting direction.
		if (((DownloadBaseFragment) this.fragment.fragments.get(this.fragment.viewPager.getCurrentItem())).isAllSelected()) {
			this.fragment.setSelectAll(false);
			((DownloadBaseFragment) this.fragment.fragments.get(this.fragment.viewPager.getCurrentItem())).setAllChecked(false);
			((DownloadBaseFragment) this.fragment.fragments.get(this.fragment.viewPager.getCurrentItem())).cancelSelectAll();
			return;
		}
		this.fragment.setSelectAll(true);
		((DownloadBaseFragment) this.fragment.fragments.get(this.fragment.viewPager.getCurrentItem())).setAllChecked(true);
		((DownloadBaseFragment) this.fragment.fragments.get(this.fragment.viewPager.getCurrentItem())).selectAll();
	}

	final DownloadNewFragment fragment;
}
