/*
 * Receives share results from the Weibo SDK. onCreate builds the share API from the
 * WeiboShareAppKey config value, registers it, and passes the launching intent to
 * handleWeiboResponse, which calls onResponse; onNewIntent does the same for re-delivered intents.
 * onResponse shows a status toast and closes the activity.
 */
package com.talletia.iptvclient.android.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.iptvclient.android.fastway.R;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

/**
 * Handles share status
 */

public class WeiboEntryActivity extends Activity implements IWeiboHandler.Response {
    private IWeiboShareAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The app key is read from ConfigStore at run time, and registration happens before the
        // intent is handled.
        api = WeiboShareSDK.createWeiboAPI(this, ConfigStore.getValue("WeiboShareAppKey"));
        api.registerApp();
        api.handleWeiboResponse(getIntent(), this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Only the OK, cancel and fail codes map to a toast. Any other code shows nothing, yet the
        // activity still finishes below.
        switch (baseResponse.errCode) {
            case WBConstants.ErrorCode.ERR_OK:
                ToastMessenger.getInstance().showStatus(R.string.share_success);
                break;
            case WBConstants.ErrorCode.ERR_CANCEL:
                ToastMessenger.getInstance().showStatus(R.string.share_cancel);
                break;
            case WBConstants.ErrorCode.ERR_FAIL:
                ToastMessenger.getInstance().showStatus(R.string.share_fail);
                break;
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return this newer intent. The api field was set in onCreate,
        // which runs before any onNewIntent.
        setIntent(intent);
        api.handleWeiboResponse(intent, this);
    }
}
