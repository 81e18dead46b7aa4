/*
 * Runs when URL resolution finishes: it logs the resolved URL, passes the fragment's playUrl to
 * the playback controller and sets urlReady to true.
 */
package com.talletia.iptvclient.android.voplayer;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.uiframe.UrlResolver;

class FinalUrlListener implements UrlResolver.UrlCallback {
	final BaseVOPlayerFragment fragment;

	FinalUrlListener(BaseVOPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onUrlResolved(String url) {
		Logger.debug("BaseVOPlayerFragment", "the final url is " + url);
		// The controller receives the fragment's playUrl field, not the url argument.
		fragment.playbackController.setUrl(fragment.playUrl);
		fragment.urlReady = true;
	}
}
