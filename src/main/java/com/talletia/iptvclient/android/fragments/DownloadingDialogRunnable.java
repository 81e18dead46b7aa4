package com.talletia.iptvclient.android.fragments;

import com.iptvclient.android.fastway.R;

import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;

/**
 * Shows a one-button dialog; as a Runnable it can be posted to the UI thread, where dialogs must
 * be created.
 */
class DownloadingDialogRunnable implements Runnable {
    DownloadingDialogRunnable(DownloadingFragment paramDownloadingFragment, String paramString1, String paramString2) {
		this.fragment = paramDownloadingFragment;
		this.title = paramString1;
		this.message = paramString2;
	}

	@Override
	public void run() {
		CommonDialog localCommonDialog = new CommonDialog(this.fragment.context);
		localCommonDialog.setTitle(this.title);
		localCommonDialog.setMessage(this.message);
		// OK passes no listener, so nothing else runs when the dialog is closed.
		localCommonDialog.setPositiveButton(R.string.common_ok, null);
		localCommonDialog.show();
	}

	final DownloadingFragment fragment;
	final String title;
	final String message;
}
