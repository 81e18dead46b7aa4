/*
 * Translates VideoPlayer callbacks into state changes on the base player fragment. Time changes
 * refresh the shown play time, status codes drive the loading, buffering, seeking and time-shift
 * flags, and errors show a failure toast and release the player. The time-shift flags form a
 * sequence: timeShiftWhenTvFirstPlay is used up on the first open and sets timeShiftChanging,
 * which a completed seek clears while it sets timeShiftSeekDone.
 */
package com.talletia.iptvclient.android.voplayer;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.iptvclient.player.VideoPlayer;

class PlayerEventListener implements VideoPlayer.PlayerListener {
	final BaseVOPlayerFragment fragment;

	PlayerEventListener(BaseVOPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTimeChanged(long time) {
		fragment.updatePlayTime();
	}

	@Override
	public void onStatusChanged(int status) {
		Logger.debug("BaseVOPlayerFragment", "status is " + status);
		// Status codes not listed below are only logged.
		switch (status) {
		case 2: // STATE_OPENED
			// The open is handled when there is no start gate or the gate is open; a closed gate
			// makes this event a no-op and leaves the loading flag untouched.
			if (fragment.startGate == null || fragment.startGate.isOpen()) {
				Logger.debug("BaseVOPlayerFragment", "STATE_OPENED");
				fragment.loading = false;
				Logger.debug("BaseVOPlayerFragment", "mIsTimeShiftWhenTvFirstPlay=" + fragment.timeShiftWhenTvFirstPlay);
				// The first open after time-shift was requested starts time-shift once, clears the
				// request and marks a change in progress, so later opens take the
				// timeShiftChanging branch until a seek completes.
				if (fragment.timeShiftWhenTvFirstPlay) {
					fragment.startTimeShift();
					fragment.playbackController.play();
					fragment.timeShiftWhenTvFirstPlay = false;
					fragment.timeShiftChanging = true;
					Logger.debug("BaseVOPlayerFragment", "mPlayer.start()");
				} else {
					Logger.debug("BaseVOPlayerFragment", "mbIsTimeShifChanging=" + fragment.timeShiftChanging);
					if (fragment.timeShiftChanging) {
						fragment.startTimeShift();
					} else {
						fragment.startPlayback();
					}
					fragment.playbackController.play();
				}
			}
			break;
		case 5: // STATE_PLAYBACK_COMPLETED
			Logger.debug("BaseVOPlayerFragment", "STATE_PLAYBACK_COMPLETED");
			// Completion goes through the message handler so playNext runs on the handler's
			// thread, while a stop calls playNext directly on the callback's thread.
			fragment.messageHandler.sendEmptyMessage(5);
			break;
		case 6: // STATE_STOPED
			Logger.debug("BaseVOPlayerFragment", "STATE_STOPED");
			Logger.debug("BaseVOPlayerFragment", "playNext");
			fragment.playNext();
			break;
		case 7: // STATE_BUFFERING_START
			Logger.debug("BaseVOPlayerFragment", "STATE_BUFFERING_START");
			// buffering stays true until the buffering-end status arrives.
			fragment.buffering = true;
			fragment.showLoading();
			break;
		case 9: // STATE_BUFFERING_END
			Logger.debug("BaseVOPlayerFragment", "STATE_BUFFERING_END");
			fragment.buffering = false;
			fragment.hideLoading();
			fragment.refreshProgressUi();
			// After buffering, playback is resumed only when keepPlayingOnBuffer is set.
			if (fragment.keepPlayingOnBuffer) {
				fragment.playbackController.resume();
			}
			break;
		case 10: // STATE_SEEKING
			Logger.debug("BaseVOPlayerFragment", "STATE_SEEKING");
			fragment.seeking = true;
			break;
		case 11: // STATE_SEEK_COMPLETED
			Logger.debug("BaseVOPlayerFragment", "STATE_SEEK_COMPLETED");
			fragment.refreshProgressUi();
			fragment.seeking = false;
			// A finished seek resets the retry counter, and any time-shift change in progress is
			// marked done.
			fragment.seekRetryCount = 0;
			if (fragment.timeShiftChanging) {
				fragment.timeShiftSeekDone = true;
				fragment.timeShiftChanging = false;
			}
			break;
		case 12: // STATE_RENDER_START
			Logger.debug("BaseVOPlayerFragment", "STATE_RENDER_START");
			fragment.renderStarted = true;
			// Rendering the first frame also hides the loading indicator, in case no buffering-end
			// status arrives.
			fragment.hideLoading();
			break;
		case 13: // STATE_STATE_ENTERTSPROTECTWindow
			Logger.debug("BaseVOPlayerFragment", "STATE_STATE_ENTERTSPROTECTWindow");
			Logger.debug("BaseVOPlayerFragment", "media player event: EnterTSProtectWindow");
			Logger.debug("BaseVOPlayerFragment", "startChannelPlay");
			fragment.startChannelPlay();
			break;
		default: 
			break;
		}

	}

	@Override
	public void onError(String errorCode, String url) {
		Logger.error("BaseVOPlayerFragment", "onError, " + url + " is error, errorcode is " + errorCode);
		// Any error ends playback: the toast text comes from playerContext resources, and then the
		// player is released.
		ToastMessenger.getInstance().showText(this.fragment.playerContext.getResources().getString(R.string.play_activity_play_failed));
		this.fragment.releasePlayer();
	}
}
