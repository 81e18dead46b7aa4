/*
 * Receives the result callback from the WeChat SDK after a share, shows a toast for a cancelled,
 * successful or failed outcome, and then finishes. onCreate creates the SDK API and registers it
 * with the configured app id. Each incoming intent, whether the first or a re-delivered one, is
 * handed to handleIntent, which calls back onReq or onResp on this activity.
 */
package com.talletia.iptvclient.android.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.iptvclient.android.fastway.R;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.AppConfig;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private static String TAG = "WXEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConfig.getAppId(), false);
        api.registerApp(AppConfig.getAppId());
        // handleIntent dispatches to this handler. The api field must be set here before
        // onNewIntent can reuse it.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored; only responses lead to a toast.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.info(TAG, "errorCode : " + resp.errCode);
        // Any code other than user cancel and OK falls to the failure toast, including codes not
        // listed here.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastMessenger.getInstance().showText(getString(R.string.share_canceled));
                break;
            case BaseResp.ErrCode.ERR_OK:
                ToastMessenger.getInstance().showText(getString(R.string.share_success));
                break;
            default:
                ToastMessenger.getInstance().showText(getString(R.string.share_failed));
                break;
        }
        // Finishing after every response closes this screen once the result has been shown.
        finish();
    }
}
