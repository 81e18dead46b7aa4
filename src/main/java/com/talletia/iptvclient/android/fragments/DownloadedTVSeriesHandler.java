/*
 * Handler for the TV series download fragment. Message 12 resets the screen and reloads the list,
 * 15 applies the stored downloadItems, and other codes are ignored.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Handler;
import android.os.Message;

class DownloadedTVSeriesHandler extends Handler {
     DownloadedTVSeriesHandler(
			DownloadedTVSeriesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 12: {
			this.fragment.dismissWaitingDialog();
			// Clears the deleting flag that DownloadedTVSeriesLoadClickListener checks, so delete
			// can be requested again.
			this.fragment.deleting = false;
			// These steps select item 0, refresh storage info for the current filterLocal value,
			// and clear edit mode and adapter selection, all before the list is reloaded.
			this.fragment.selectItem(0);
			this.fragment.refreshStorageInfo(this.fragment.filterLocal);
			this.fragment.setEditMode2(false);
			this.fragment.adapter.clearSelection();
			this.fragment.loadDownloadedList();
			break;
		}
		case 15:
			this.fragment.updateDownloadList(this.fragment.downloadItems);
			break;
		default:
			break;
		}

	}

	final DownloadedTVSeriesFragment fragment;
}
