/*
 * Receives the HTTP result for a PrevueBatchQuery, turns the parsed maps into PrevueItem objects
 * on the owner, and reports to the owner's listener if one is still set.
 */
package com.talletia.iptvclient.common.prevue;

import com.talletia.androidsdk.common.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class PrevueBatchResponseHandler implements HttpRequest.DataCallback {

	final PrevueBatchQuery owner;

	PrevueBatchResponseHandler(PrevueBatchQuery owner) {
		this.owner = owner;
	}

	@Override
	public void onDataReturn(String content) {
		try {
			JSONObject jsonObject = new JSONObject(content);
			// Read separately from parseResponse: optInt gives 0 when returncode is absent or not
			// numeric, so the listener can get 0 even when parseResponse returns null.
			int intReturnCode = jsonObject.optInt("returncode");
			String strMsg = jsonObject.optString("errormsg");

			List<Map<String, Object>> elementList = new ArrayList<Map<String, Object>>();
			Map<String, Object> ret = PrevueBatchQuery.parseResponse(content, elementList);

			// ret is null when parsing failed, which leaves totalCount as it was.
			if (null != ret) {
				owner.totalCount = (Integer) ret.get("itemcount");
			}
			for (int ii = 0; ii < elementList.size(); ii++) {
				PrevueItem item = new PrevueItem(elementList.get(ii));
				owner.items.add(item);
			}
			if (owner.listener != null) {
				// The whole list gathered so far on the owner is passed, not only the items from
				// this reply.
				owner.listener.onResult(intReturnCode, strMsg, owner.items);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			if (owner.listener != null) {
				owner.listener.onResult(-1, "json error", null);
			}
		}
	}

	@Override
	public void onFailReturn(int code, String message) {
		try {
			// The failure message is parsed as JSON; if it isn't JSON, the listener gets -1 and
			// "json error".
			JSONObject jsonObject = new JSONObject(message);
			int intReturnCode = jsonObject.optInt("returncode");
			String strMsg = jsonObject.optString("errormsg");
			if (owner.listener != null) {
				owner.listener.onResult(intReturnCode, strMsg, null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if (owner.listener != null) {
				owner.listener.onResult(-1, "json error", null);
			}
		}
	}

}
