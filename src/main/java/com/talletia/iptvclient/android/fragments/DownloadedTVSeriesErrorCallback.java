package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.download.listener.ErrorListener;
import com.talletia.androidsdk.log.Logger;

/**
 * Logs the SDK error and posts message 12, whose handler dismisses the waiting dialog, clears
 * loaded and reloads the list.
 */
class DownloadedTVSeriesErrorCallback implements ErrorListener {
    DownloadedTVSeriesErrorCallback(DownloadedTVSeriesFragment paramDownloadedFragment) {
		this.fragment = paramDownloadedFragment;
	}

	@Override
	public void onRequestError(String paramString1, String paramString2,
			String paramString3) {
		Logger.debug("DownloadedFragment", " strErrorCode = " + paramString1
				+ " strErrorMsg = " + paramString2 + " strResposeInfo = "
				+ paramString3);
		this.fragment.handler.sendEmptyMessage(12);
	}

	final DownloadedTVSeriesFragment fragment;
}
