/*
 * Handler for the downloaded-list fragment that routes message codes. Code 11 refreshes the view,
 * 12 resets the adapter's selection before refreshing, and 15 applies the fragment's stored
 * downloadItems; other codes are ignored.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Handler;
import android.os.Message;

class DownloadedHandler extends Handler {
    DownloadedHandler(DownloadedFragment fragment) {
		this.fragment = fragment;
	}

	  @Override
	  public void handleMessage(Message msg)
	  {
	    switch (msg.what)
	    {
	    case 11:
	      this.fragment.refreshView();
	      break;
	    case 12:
	      this.fragment.adapter.resetSelection();
	      this.fragment.refreshView();
	      break;
	    case 15:
	      this.fragment.updateDownloadList(this.fragment.downloadItems);
	      break;
	    default:
	      break;
	    }
	  }
	final DownloadedFragment fragment;
}
