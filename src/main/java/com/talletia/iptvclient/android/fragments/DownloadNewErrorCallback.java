package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.download.listener.ErrorListener;
import com.talletia.androidsdk.log.Logger;

/**
 * On an SDK request error, logs the details and posts message 12, so the handling runs on the
 * handler's looper, not this callback's thread.
 */
class DownloadNewErrorCallback implements ErrorListener {
    DownloadNewErrorCallback(DownloadNewFragment paramDownloadNewFragment) {
		this.fragment = paramDownloadNewFragment;
	}

	@Override
	public void onRequestError(String paramString1, String paramString2,
			String paramString3) {
		Logger.debug("DownloadNewFragment", " strErrorCode = " + paramString1
				+ " strErrorMsg = " + paramString2 + " strResposeInfo = "
				+ paramString3);
		this.fragment.handler.sendEmptyMessage(12);
	}

	final DownloadNewFragment fragment;
}
