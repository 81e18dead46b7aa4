package com.talletia.iptvclient.android.voplayer;

import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.log.Logger;

/**
 * Runs player actions on the thread whose looper the handler was built on. Message code 5 plays
 * the next item and code 10 releases the player; other codes are ignored.
 */
class FragmentMessageHandler extends Handler {
	final BaseVOPlayerFragment fragment;

	FragmentMessageHandler(BaseVOPlayerFragment fragment) {
		this.fragment = fragment;
	}

	public void handleMessage(Message message) {
		// PlayerEventListener sends code 5 when playback completes.
		if (message.what == 5) {
			this.fragment.playNext();
		} else if (message.what == 10) {
			Logger.debug("BaseVOPlayerFragment", "releasePlayer is called!");
			this.fragment.releasePlayer();
		}

	}
}
