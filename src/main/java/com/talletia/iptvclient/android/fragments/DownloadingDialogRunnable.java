/*
 * Runnable that, when run, builds a CommonDialog on the downloading fragment's context. The dialog
 * gets the stored title and message and a single OK button with no listener, and is then shown.
 */
package com.talletia.iptvclient.android.fragments;

import com.iptvclient.android.fastway.R;

import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;

class DownloadingDialogRunnable implements Runnable {
    DownloadingDialogRunnable(DownloadingFragment fragment, String title, String message) {
		this.fragment = fragment;
		this.title = title;
		this.message = message;
	}

	@Override
	public void run() {
		CommonDialog dialog = new CommonDialog(this.fragment.context);
		dialog.setTitle(this.title);
		dialog.setMessage(this.message);
		dialog.setPositiveButton(R.string.common_ok, null);
		dialog.show();
	}

	final DownloadingFragment fragment;
	final String title;
	final String message;
}
