package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Deletes the list captured when the dialog was built, not the selection at the time of the click.
 */
class DownloadingDeleteConfirmListener implements
		DialogInterface.OnClickListener {
     DownloadingDeleteConfirmListener(DownloadingFragment paramDownloadingFragment, ArrayList paramArrayList) {
		this.fragment = paramDownloadingFragment;
		this.list = paramArrayList;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.fragment.deleteItems(this.list);
	}

	final DownloadingFragment fragment;
	final ArrayList list;
}
