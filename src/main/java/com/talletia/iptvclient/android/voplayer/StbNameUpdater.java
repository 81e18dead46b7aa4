/*
 * After a set-top box is chosen, shows the current device's STB name. If stbNamePending was set,
 * it refreshes the channel info once and then clears the flag.
 */
package com.talletia.iptvclient.android.voplayer;

import com.talletia.iptvclient.android.baseclient.callback.StbSelectPopup;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

class StbNameUpdater implements StbSelectPopup.SelectListener {
	final VOPlayerFragment fragment;

	StbNameUpdater(VOPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSelected() {
		fragment.stbNameView.setText(DeviceManager.getInstance().getCurrentDevice().getSTBName());
		if (fragment.stbNamePending) {
			fragment.refreshChannelInfo();
			fragment.stbNamePending = false;
		}
	}
}
