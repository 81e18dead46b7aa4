/*
 * SDK error listener that logs the error code, message and detail, then posts empty message 12 to
 * the download fragment's handler so that the follow-up runs in the handler.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.download.listener.ErrorListener;
import com.talletia.androidsdk.log.Logger;

class DownloadNewErrorCallback implements ErrorListener {
    DownloadNewErrorCallback(DownloadNewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRequestError(String code, String message,
			String detail) {
		Logger.debug("DownloadNewFragment", " strErrorCode = " + code
				+ " strErrorMsg = " + message + " strResposeInfo = "
				+ detail);
		this.fragment.handler.sendEmptyMessage(12);
	}

	final DownloadNewFragment fragment;
}
