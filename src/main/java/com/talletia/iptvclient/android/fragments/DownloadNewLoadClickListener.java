/*
 * Click handler that asks the download fragment to confirm a delete, ignoring clicks while its
 * deleting flag is set.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DownloadNewLoadClickListener implements View.OnClickListener {
	  DownloadNewLoadClickListener(DownloadNewFragment fragment)
	  {
	    this.fragment = fragment;
	  }

	  @Override
	  public void onClick(View view)
	  {
	    if (this.fragment.deleting)
	      return;
	    this.fragment.confirmDelete();
	  }
	final DownloadNewFragment fragment;
}
