/*
 * Turns player callbacks into changes on the floating playback service. State codes drive the
 * loading indicator, the cover and video visibility, the starting position and shutdown. Progress
 * ticks refresh the progress and time display, and errors are only logged.
 */
package com.talletia.iptvclient.android.service;

import android.view.View;

import com.talletia.androidsdk.common.ServerTime;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.iptvclient.player.VideoPlayer.PlayerListener;

/**
 * 播放器事件的监听
 */
class PlayerEventListener implements PlayerListener {
	final PlayBackService service;

	PlayerEventListener(PlayBackService service) {
		this.service = service;
	}

	@Override
	public void onError(String errorCode, String extra) {
		Logger.error("FloatingService", "onError, " + extra + " is error, errorcode is " + errorCode);
	}

	@Override
	public void onPlayerState(int state) {
		Logger.debug("FloatingService", "status is " + state);
		switch (state) {
		case 12:
			Logger.debug("FloatingService", "STATE_RENDER_START");
			// At render start the video view is shown and the cover hidden, so the first frame
			// replaces the placeholder.
			service.videoView.setVisibility(View.VISIBLE);
			service.hideLoading();
			service.coverView.setVisibility(View.INVISIBLE);
			break;
		case 2:
			Logger.debug("FloatingService", "STATE_OPENED");
			// Once the player has opened, the start point is set before start(). Time-shift
			// content seeks relative to server time, other content seeks to startPosition unless
			// contentType is "2", and type "2" starts where the player opened.
			if (service.isTimeShift) {
				// 时移播放
				service.player.seekTimeShift(service.timeShiftStartTime - service.timeShiftOffset, ServerTime.now().getTime());
			} else if (!service.contentType.equals("2")) { // 非回看
				service.player.seekTo(service.startPosition);
			}
			service.player.start();
			break;
		case 7:
			Logger.debug("FloatingService", "STATE_BUFFERING_START");
			service.showLoading();
			break;
		case 9:
			Logger.debug("FloatingService", "STATE_BUFFERING_END");
			service.hideLoading();
			break;
		case 10:
			Logger.debug("FloatingService", "STATE_SEEKING");
			break;
		case 11:
			Logger.debug("FloatingService", "STATE_SEEK_COMPLETED");
			break;
		case 5:
			Logger.debug("FloatingService", "STATE_PLAYBACK_COMPLETED");
			// On completion, the window is removed and the service stops. Nothing here replays the
			// content.
			service.removeFloatingWindow();
			service.stopSelf();
			break;
		case 6:
			Logger.debug("FloatingService", "STATE_STOPED");
			break;
		case 13:
			Logger.debug("FloatingService", "media player event: EnterTSProtectWindow");
			break;
		default:
			break;
		}
	}

	@Override
	public void onProgress(long progress) {
		service.updateProgress();
		service.updateTimeDisplay();
	}
}
