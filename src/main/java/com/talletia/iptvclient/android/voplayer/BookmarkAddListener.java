/*
 * Receives the outcome of a bookmark add request and logs its result code at debug level, with no
 * other action on success or failure.
 */
package com.talletia.iptvclient.android.voplayer;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.bookmark.BookMarkRequest;

class BookmarkAddListener implements BookMarkRequest.AddCallback {
	final VOPlayControlFragment fragment;

	BookmarkAddListener(VOPlayControlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String resultCode, String resultMessage) {
		Logger.debug("VOPlayControlFragment", "Add bookMark result" + resultCode);
	}
}
