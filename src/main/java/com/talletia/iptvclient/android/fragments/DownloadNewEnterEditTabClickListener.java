/*
 * Ignores the click when the current pager page has no selected items; otherwise it turns edit
 * mode on, clears select-all and unchecks every page.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DownloadNewEnterEditTabClickListener implements View.OnClickListener {
    DownloadNewEnterEditTabClickListener(DownloadNewFragment fragment) {
		this.fragment = fragment;
	}

	  @Override
	  public void onClick(View view)
	  {
	    if (((DownloadBaseFragment)this.fragment.fragments.get(this.fragment.viewPager.getCurrentItem())).getSelectedItems().size() == 0)
	      return;
	    this.fragment.setEditMode(true);
	    this.fragment.setSelectAll(false);
	    // Open-ended loop that breaks once i reaches the page count, so it visits each page
	    // exactly once.
	    for (int i = 0; ; i++)
	    {
	      if (i >= this.fragment.fragments.size())
	        break;
	      ((DownloadBaseFragment)this.fragment.fragments.get(i)).setAllChecked(false);
	    }
	  }
	final DownloadNewFragment fragment;
}
