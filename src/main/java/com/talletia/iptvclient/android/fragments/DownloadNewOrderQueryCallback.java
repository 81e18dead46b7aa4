/*
 * Handles the reply to an order query for one download item. It takes the first entry of the
 * reply's "item" array and asks the fragment to derive an expiry date from it. It then stores that
 * date under "expiredDate" in the item's properties and saves the item back through
 * SDKDownloadMgr. Failed requests and parse errors are only logged.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.common.http.HttpRequest.DataCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class DownloadNewOrderQueryCallback implements DataCallback {
	DownloadNewOrderQueryCallback(DownloadNewFragment paramDownloadNewFragment, DownloadItem paramDownloadItem) {
		this.fragment = paramDownloadNewFragment;
		this.videoInfo = paramDownloadItem;
	}

	@Override
	public void onFailReturn(int paramInt, String paramString) {
		Logger.debug("DownloadNewFragment", "sdkQueryOrderInfoForEach fail  onDataReturn,arg0= " + paramString + " ,arg1=" + paramInt);
	}

	@Override
	public void onDataReturn(String paramString) {
		Logger.debug("DownloadNewFragment", "sdkQueryOrderInfoForEach content:  onDataReturn,arg0= " + paramString);
		try {
			JSONArray localJSONArray = new JSONObject(paramString).getJSONArray("item");
			if (localJSONArray != null) {
				// An empty array makes getJSONObject(0) throw, and the catch below logs it.
				JSONObject localJSONObject = localJSONArray.getJSONObject(0);
				String str = this.fragment.getExpiredDate(localJSONObject);
				this.videoInfo.properties.put("expiredDate", str);
				// A downLoadType of "1" saves with updateItem(1, ...); any other value, including
				// a missing one, uses updateItem(2, ...). For example, both "2" and null give 2.
				if (String.valueOf(1).equals(this.videoInfo.properties.get("downLoadType")))
					SDKDownloadMgr.getInstance().updateItem(1, this.videoInfo);
				else {
					SDKDownloadMgr.getInstance().updateItem(2, this.videoInfo);
				}
				Logger.debug("DownloadNewFragment", "finish update order info for video:" + this.videoInfo.key);
			}
		}
	    catch (Exception localException) {
			Logger.error("DownloadNewFragment", "exception : " + localException.getMessage());
			return;
		}
	}

	final DownloadNewFragment fragment;
	final DownloadItem videoInfo;
}
