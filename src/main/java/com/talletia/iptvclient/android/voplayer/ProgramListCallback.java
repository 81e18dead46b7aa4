/*
 * Parses a program list response into ProgramItems and appends them to programList, then refreshes
 * the program view. Each item gets an HH:mm - HH:mm time label and the id and name of the first
 * channel in channelList.
 */
package com.talletia.iptvclient.android.voplayer;

import android.text.TextUtils;
import android.util.Log;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.androidsdk.common.ServerTime;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelQuery;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;

class ProgramListCallback implements ChannelQuery.ProgramCallback {
	final VOPlayControlFragment fragment;

	ProgramListCallback(VOPlayControlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String resultCode, String errorMessage, String jsonData) {
		Log.e("VOPlayControlFragment", "returncode= " + resultCode + "  errmsg " + errorMessage + "  jsp " + jsonData);
		Logger.debug("VOPlayControlFragment", "returncode= " + resultCode + "  errmsg " + errorMessage + "  jsp " + jsonData);
		// Any code other than "0", including null, returns before refreshProgramList.
		if (!TextUtils.equals(resultCode, "0")) {
			return;
		}

		try {
			JSONObject responseJson = new JSONObject(jsonData);
			JSONArray programArray = responseJson.getJSONArray("data");

			ServerTime.refresh();
			for (int i = 0; i < programArray.length(); i++) {
				ProgramItem item = ProgramItem.fromJson(programArray.getJSONObject(i));
				// Entries that fromJson returns as null are skipped.
				if (item == null) {
					continue;
				}
				// The label is set only when an end time exists; a start of 19:30 and an end of
				// 20:15 give "19:30 - 20:15".
				if (!TextUtils.isEmpty(item.getEndTime())) {
					Date startDate = DateUtils.parseDottedDateTime(item.getStartTime());
					Date endDate = DateUtils.parseDottedDateTime(item.getEndTime());
					String timeText = DateFormatUtil.format(startDate, "HH:mm") + " - " + DateFormatUtil.format(endDate, "HH:mm");
					item.setTimeText(timeText);
				}

				// channelList needs at least one channel; otherwise get(0) throws, the catch below
				// stops parsing and the items added so far remain.
				item.setChannelId((fragment.channelList.get(0)).getChannelId());
				item.setChannelName((fragment.channelList.get(0)).getChannelName());

				fragment.programList.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The refresh runs even after a failure, showing whatever was added before it.
		fragment.refreshProgramList();
	}
}
