package com.talletia.iptvclient.android.fragments;

/**
 * Posted through runOnUiThread because views may only be changed on the UI thread.
 */
class DownloadNewStorageUpdater implements Runnable {
	DownloadNewStorageUpdater(DownloadNewStorageCallback paramDownloadNewStorageCallback, String paramString) {
		this.owner = paramDownloadNewStorageCallback;
		this.text = paramString;
	}

	@Override
	public void run() {
		this.owner.fragment.storageSpaceText.setText(this.text);
	}

	final DownloadNewStorageCallback owner;
	final String text;
}
