// Stand-in for WeChat's old share SDK (package com.tencent.mm.sdk, not served by Maven Central), written from the app's calls.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

/** Makes the API object; its answers are read from the extras WeChat puts on the intent. */
public final class WXAPIFactory
{
    private WXAPIFactory()
    {
    }

    public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature)
    {
        return new IWXAPI()
        {
            private String registered;

            @Override
            public boolean registerApp(String id)
            {
                registered = id;
                return id != null && id.length() > 0;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler)
            {
                if (intent == null || handler == null || !intent.hasExtra("_wxapi_baseresp_errcode"))
                {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_COMM);
                resp.errStr = intent.getStringExtra("_wxapi_baseresp_errstr");
                resp.transaction = intent.getStringExtra("_wxapi_baseresp_transaction");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
