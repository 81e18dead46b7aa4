/*
 * Dialog button listener that passes the list captured at construction to the downloading
 * fragment's deleteItems when clicked. Which button was pressed is not checked.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

import java.util.ArrayList;

class DownloadingDeleteConfirmListener implements
		DialogInterface.OnClickListener {
     DownloadingDeleteConfirmListener(DownloadingFragment fragment, ArrayList list) {
		this.fragment = fragment;
		this.list = list;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.fragment.deleteItems(this.list);
	}

	final DownloadingFragment fragment;
	final ArrayList list;
}
