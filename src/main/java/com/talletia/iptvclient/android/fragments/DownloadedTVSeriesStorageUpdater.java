package com.talletia.iptvclient.android.fragments;

/**
 * Posted through runOnUiThread; puts the prepared text on the storage label.
 */
class DownloadedTVSeriesStorageUpdater implements Runnable {
     DownloadedTVSeriesStorageUpdater(DownloadedTVSeriesStorageCallback paramDownloadedStorageCallback, String paramString) {
		this.owner = paramDownloadedStorageCallback;
		this.text = paramString;
	}

	@Override
	public void run() {
		this.owner.fragment.storageSpaceText.setText(this.text);
	}

	final DownloadedTVSeriesStorageCallback owner;
	final String text;
}
