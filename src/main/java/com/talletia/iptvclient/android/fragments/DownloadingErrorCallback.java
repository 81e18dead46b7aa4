package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.download.listener.ErrorListener;

/**
 * Nothing is logged here; message 11 only redraws and leaves the selection as it is.
 */
class DownloadingErrorCallback implements ErrorListener {
    DownloadingErrorCallback(DownloadingFragment paramDownloadingFragment) {
		this.fragment = paramDownloadingFragment;
	}

	@Override
	public void onRequestError(String paramString1, String paramString2,
			String paramString3) {
		this.fragment.handler.sendEmptyMessage(11);
	}

	final DownloadingFragment fragment;
}
