/*
 * SDK error listener that posts empty message 11 to the downloading fragment's handler; the code,
 * message and detail are not used.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.download.listener.ErrorListener;

class DownloadingErrorCallback implements ErrorListener {
    DownloadingErrorCallback(DownloadingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRequestError(String code, String message,
			String detail) {
		this.fragment.handler.sendEmptyMessage(11);
	}

	final DownloadingFragment fragment;
}
