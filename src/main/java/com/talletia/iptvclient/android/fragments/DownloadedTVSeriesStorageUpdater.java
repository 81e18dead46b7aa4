/*
 * Runnable, posted by the storage callback through runOnUiThread, that writes its prepared text
 * into the TV series fragment's storage label.
 */
package com.talletia.iptvclient.android.fragments;

class DownloadedTVSeriesStorageUpdater implements Runnable {
     DownloadedTVSeriesStorageUpdater(DownloadedTVSeriesStorageCallback owner, String text) {
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void run() {
		this.owner.fragment.storageSpaceText.setText(this.text);
	}

	final DownloadedTVSeriesStorageCallback owner;
	final String text;
}
