/*
 * Passes the outcome of an EPG search HTTP request to the listener held by the owning
 * EpgSearchHelper, logging both success and failure. The listener is read when the response
 * arrives, so it goes to whichever listener the latest query set.
 */
package com.talletia.iptvclient.android.baseclient.search;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

/**
 * 搜索search模块
 */
class EpgSearchCallback implements HttpRequest.DataCallback {
	final EpgSearchHelper owner;

	EpgSearchCallback(final EpgSearchHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onDataReturn(final String data) {
		Logger.debug("SearchDataFromEPGServerHelper", "onDataReturn data=" + data);
		// With no listener set, the result is logged and then dropped.
		if (owner.listener != null) {
			owner.listener.onData(data);
		}
	}

	@Override
	public void onFailReturn(final int errorcode, final String data) {
		Logger.info("SearchDataFromEPGServerHelper", "onFailReturn data=" + data);
		if (owner.listener != null) {
			owner.listener.onError(errorcode, data);
		}
	}
}
