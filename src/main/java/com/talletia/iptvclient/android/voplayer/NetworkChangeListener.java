/*
 * Adjusts playback when the network type changes, but only while lastChannel differs from
 * currentChannel. On wifi it clears the cellular state and flow tip, replays the current channel
 * if resumeOnWifi is set and refreshes the network UI. On CMNET or CMWAP it marks the cellular
 * state and sets flowTipShown from configuration.
 */
package com.talletia.iptvclient.android.voplayer;

import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.iptvclient.android.baseclient.netstate.NetStateListener;
import com.talletia.iptvclient.android.baseclient.netstate.NetworkUtil.NetType;

class NetworkChangeListener extends NetStateListener {
	final VOPlayControlFragment fragment;

	NetworkChangeListener(VOPlayControlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNetStateChanged(NetType netType) {
		super.onNetStateChanged(netType);
		// lastChannel must be non-null here, or equals throws.
		if (!this.fragment.lastChannel.equals(this.fragment.currentChannel)) {
			if (netType.equals(NetType.wifi)) {
				this.fragment.updateNetworkState(false);
				this.fragment.flowTipShown = false;
				if (this.fragment.resumeOnWifi) {
					this.fragment.resetPlayState();
					this.fragment.playChannel(this.fragment.currentChannel);
				}
				this.fragment.refreshNetworkUi();
			} else if (!netType.equals(NetType.CMNET) && !netType.equals(NetType.CMWAP)) {
				if (netType.equals(NetType.noneNet)) {
				}
			} else {
				this.fragment.updateNetworkState(true);
				// Only the exact value "0" turns the tip off; any other value, including a missing
				// one, turns it on.
				if ("0".equals(ConfigStore.getValue("IsSupportFlowIndication"))) {
					this.fragment.flowTipShown = false;
				} else {
					this.fragment.flowTipShown = true;
				}

				// The tip is refreshed only while playing; a null player skips the refresh.
				if (this.fragment.player != null && this.fragment.player.isPlaying()) {
					this.fragment.refreshFlowTip();
				}
			}
		}
	}

	@Override
	public void onReset() {
		super.onReset();
	}
}
