/*
 * Parses a channel list response, appends each entry of its data array to the fragment's
 * channelList and then refreshes the list view.
 */
package com.talletia.iptvclient.android.voplayer;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelService;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

class ChannelListCallback implements ChannelService.ChannelCallback {
	final VOPlayControlFragment fragment;

	ChannelListCallback(VOPlayControlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String resultCode, String errorMessage, String jsonData) {
		Logger.debug("VOPlayControlFragment", "returncode= " + resultCode + "  errmsg " + errorMessage + "  msg " + jsonData);
		// Any result code other than "0" is ignored, and the list stays untouched.
		if (!"0".equals(resultCode)) {
			return;
		}

		try {
			JSONObject responseJson = new JSONObject(jsonData);
			JSONArray channelArray = responseJson.getJSONArray("data");

			// Entries are appended rather than replacing earlier ones, so a repeated response adds
			// the same channels again.
			for (int i = 0; i < channelArray.length(); i++) {
				ChannelItem channel = ChannelItem.fromJson(channelArray.getJSONObject(i));
				this.fragment.channelList.add(channel);
			}
			fragment.refreshChannelList();
		} catch (Exception e) {
			Logger.warn("VOPlayControlFragment", e.getMessage());
		}
	}
}
