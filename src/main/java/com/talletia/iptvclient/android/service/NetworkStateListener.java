/*
 * Reacts to network-type changes for the floating playback service. On wifi it hides the
 * mobile-data tip and restarts playback; on either mobile type it shows the tip and pauses the
 * player.
 */
package com.talletia.iptvclient.android.service;

import com.talletia.iptvclient.android.baseclient.netstate.NetStateListener;
import com.talletia.iptvclient.android.baseclient.netstate.NetworkUtil.NetType;

/**
 * 网络状况改变的监听
 */
class NetworkStateListener extends NetStateListener {
	final PlayBackService service;

	NetworkStateListener(PlayBackService service) {
		this.service = service;
	}

	@Override
	public void onNetStateChanged(NetType type) {
		super.onNetStateChanged(type);

		if (type.equals(NetType.wifi)) {
			service.showMobileNetTip(false);
			service.startPlay();
		}

		// 切换到移动网络时暂停播放
		else if (type.equals(NetType.CMNET) || type.equals(NetType.CMWAP)) {
			service.showMobileNetTip(true);
			// The player may be null, so pause is only called when a player exists and is
			// currently playing.
			if (service.player != null && service.player.isPlaying()) {
				service.player.pause();
			}
		} else if (type.equals(NetType.noneNet)) {

		}
	}

	@Override
	public void onReset() {
		super.onReset();
	}
}
