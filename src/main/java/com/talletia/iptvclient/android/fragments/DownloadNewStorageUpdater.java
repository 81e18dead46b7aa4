/*
 * Runnable that writes the storage text prepared by DownloadNewStorageCallback into the download
 * fragment's storage label when it runs.
 */
package com.talletia.iptvclient.android.fragments;

class DownloadNewStorageUpdater implements Runnable {
	DownloadNewStorageUpdater(DownloadNewStorageCallback owner, String text) {
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void run() {
		this.owner.fragment.storageSpaceText.setText(this.text);
	}

	final DownloadNewStorageCallback owner;
	final String text;
}
