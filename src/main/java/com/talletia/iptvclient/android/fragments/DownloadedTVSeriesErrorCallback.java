package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.download.listener.ErrorListener;
import com.talletia.androidsdk.log.Logger;

/**
 * Logs the SDK error and posts message 12, whose handler dismisses the waiting dialog, clears
 * deleting and reloads the list.
 */
class DownloadedTVSeriesErrorCallback implements ErrorListener {
    DownloadedTVSeriesErrorCallback(DownloadedTVSeriesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRequestError(String code, String message,
			String detail) {
		Logger.debug("DownloadedFragment", " strErrorCode = " + code
				+ " strErrorMsg = " + message + " strResposeInfo = "
				+ detail);
		this.fragment.handler.sendEmptyMessage(12);
	}

	final DownloadedTVSeriesFragment fragment;
}
