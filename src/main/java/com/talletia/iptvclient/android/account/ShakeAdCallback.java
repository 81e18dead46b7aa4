/*
 * Receives the ad server's reply to a shake-ad report and only logs it, on success or failure; the
 * owner reference is held but not read.
 */
package com.talletia.iptvclient.android.account;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

/**
 * 摇一摇广告上报返回回调接口
 */
class ShakeAdCallback implements HttpRequest.DataCallback {
	
	final AdvertisementManager owner;
		
	ShakeAdCallback(AdvertisementManager owner)
	{
		this.owner = owner;
	}
    @Override
    public void onDataReturn(String data) {
		Logger.debug("ShowAdvertisment","arg1-->" + data);
    }

    @Override
	public void onFailReturn(int errorCode,String errorMsg) {
		Logger.debug("ShowAdvertisment","arg1-->" + errorCode+",arg2-->" + errorMsg);
	}
}
