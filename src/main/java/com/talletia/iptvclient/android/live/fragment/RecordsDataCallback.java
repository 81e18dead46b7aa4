/*
 * Fills the records list from the response. The list is cleared first, and the adapter is notified
 * on every path, so a failure, a parse error or a code other than "0000" all show an empty list.
 * On "0000" each liveList entry becomes a TokenInfo, and the title shows the entry count.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.iptvclient.android.live.bean.TokenInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RecordsDataCallback implements HttpRequest.DataCallback
{
	final ITVLiveRecordsfragment fragment;

	RecordsDataCallback(ITVLiveRecordsfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDataReturn(String data)
	{
		fragment.records.clear();
		JSONObject json = null;
		try {
			json = new JSONObject(data);
			String code = json.optString("code");
			if (TextUtils.equals("0000", code)) {
				// getJSONArray throws when liveList is missing; the catch below then leaves
				// records empty.
				JSONArray array = json.getJSONArray("liveList");
				TokenInfo tokenInfo = null;
				if (array != null)
				{
					// title is used as a format string whose only argument is the number of
					// entries, including any skipped below.
					fragment.titleText.setText(String.format(fragment.title,array.length()));
					for (int i = 0; i < array.length(); i++)
					{
						JSONObject entry = array.optJSONObject(i);
						// Elements that are not JSON objects are skipped.
						if (entry != null)
						{
							tokenInfo = new TokenInfo();
							// The record fields go into TokenInfo setters by position: roomTitle
							// into token, roomLabel into userId, startTime into sessionId and
							// endTime into roomId; readers must use the matching getters.
							tokenInfo.setToken(entry.optString("roomTitle"));
							tokenInfo.setUserId(entry.optString("roomLabel"));
							tokenInfo.setSessionId(entry.optString("startTime"));
							tokenInfo.setRoomId(entry.optString("endTime"));
							fragment.records.add(tokenInfo);
						}
					}
				}
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		fragment.recordAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFailReturn(int returncode, String returndesc)
	{
		fragment.records.clear();
		fragment.recordAdapter.notifyDataSetChanged();
	}
}
