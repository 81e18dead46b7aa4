/*
 * Receives the outcome of a bookmark delete request and logs its result code at debug level, with
 * no other action on success or failure.
 */
package com.talletia.iptvclient.android.voplayer;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.bookmark.BookMarkRequest;

class BookmarkDeleteListener implements BookMarkRequest.DeleteCallback {
	final VOPlayControlFragment fragment;

	BookmarkDeleteListener(VOPlayControlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String resultCode, String resultMessage) {
		Logger.debug("VOPlayControlFragment", "del bookMark result" + resultCode);
	}
}
