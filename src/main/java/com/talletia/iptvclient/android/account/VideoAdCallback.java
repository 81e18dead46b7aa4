/*
 * Receives the video-ad query reply from the ad server. A returned body goes to the owning
 * AdvertisementManager's handleAdResponse, which decides how to present the ad; a failure is only
 * logged.
 */
package com.talletia.iptvclient.android.account;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

/**
 * 视频广告查询返回回调接口
 */
class VideoAdCallback implements HttpRequest.DataCallback {
	
	final AdvertisementManager owner;
		
	VideoAdCallback(AdvertisementManager owner)
	{
		this.owner = owner;
	}
    @Override
    public void onDataReturn(String data) {
    	Logger.debug("testdev", "arg1-->" + data);
    	owner.handleAdResponse(data);
    }

    @Override
	public void onFailReturn(int errorCode,String errorMsg) {
	    Logger.debug("testdev","arg1-->" + errorCode + ",arg2-->" + errorMsg);
	}
}
