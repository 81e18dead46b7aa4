/*
 * Handles the EPG reply to a play-URL lookup for a video ad. On returncode 0 it reports the shake
 * ad through the owning AdvertisementManager when a content and order code are present, and plays
 * the returned url. Failures are only logged.
 */
package com.talletia.iptvclient.android.account;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.player.PlayerHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询播放地址返回回调接口
 */
class QueryPlayUrlCallback implements HttpRequest.DataCallback {
	
	final AdvertisementManager owner;
		
	QueryPlayUrlCallback(AdvertisementManager owner)
	{
		this.owner = owner;
	}
    @Override
    public void onFailReturn(final int errorCode, final String errorMsg) {
        Logger.debug("ShowAdvertisment", "sdkQueryVideoPlayurl  " + "onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
    }


    @Override
    public void onDataReturn(final String data) {
        Logger.debug("ShowAdvertisment", "sdkQueryVideoPlayurl" + " onDataReturn,arg0= " + data);
        JSONObject js = null;
        try {
            js = new JSONObject(data);
            // get().toString() matches both a numeric 0 and the string "0". A missing returncode
            // throws and is caught below.
            if (js.get("returncode").toString().equals("0")) {
            	
            	// The shake-ad report and playback are independent; either may happen without the
            	// other.
            	if(js.has("contentcode") && js.has("ordercode")){
            		String contentCode = js.getString("contentcode");
            		String orderCode = js.getString("ordercode");
            		owner.reportShakeAd(contentCode,orderCode,owner.client.getUserId());
            	}
            	if (js.has("url")) {
            		new PlayerHelper().play(js.getString("url"),1, owner.context, "");
            		
            	}
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
