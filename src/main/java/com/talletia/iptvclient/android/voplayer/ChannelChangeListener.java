/*
 * Reacts to a channel chosen in the video select popup. It closes the popup, shows the channel
 * number and moves the current channel into previousChannel, then either enters time-shift or
 * plays the new channel.
 */
package com.talletia.iptvclient.android.voplayer;

import com.talletia.iptvclient.android.baseclient.callback.VideoSelectPopup;

class ChannelChangeListener implements VideoSelectPopup.ItemSelectListener {
	final VOPlayerFragment fragment;

	ChannelChangeListener(VOPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(String channelId) {
		fragment.videoSelectPopup.dismiss();

		fragment.showChannelNumber(channelId);

		fragment.previousChannel = fragment.currentChannel;
		fragment.currentChannel = channelId;

		// Time-shift replaces playback only when the channel just left had id "5" and time-shift
		// is available; timeShiftSwitched records that this path ran.
		if ("5".equals(fragment.previousChannel) && fragment.isTimeShiftAvailable()) {
			fragment.setTimeShift(true);
			fragment.timeShiftSwitched = true;
		} else {
			fragment.playChannel(fragment.currentChannel);
		}
	}
}
