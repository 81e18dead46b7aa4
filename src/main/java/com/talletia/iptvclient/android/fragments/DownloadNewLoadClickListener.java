package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DownloadNewLoadClickListener implements View.OnClickListener {
	  DownloadNewLoadClickListener(DownloadNewFragment paramDownloadNewFragment)
	  {
	    this.fragment = paramDownloadNewFragment;
	  }

	  @Override
	  public void onClick(View paramView)
	  {
	    // Ignored while fragment.deleting is set, so no second delete confirmation opens.
	    if (this.fragment.deleting)
	      return;
	    this.fragment.confirmDelete();
	  }
	final DownloadNewFragment fragment;
}
