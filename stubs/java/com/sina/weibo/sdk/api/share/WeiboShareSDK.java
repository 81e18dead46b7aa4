// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served by Maven Central), written from the app's calls.
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.constant.WBConstants;

/** Makes the share API; answers are read from the extras Weibo puts on the intent. */
public final class WeiboShareSDK
{
    private WeiboShareSDK()
    {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, final String appKey)
    {
        return new IWeiboShareAPI()
        {
            @Override
            public boolean registerApp()
            {
                return appKey != null && appKey.length() > 0;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response)
            {
                if (intent == null || response == null || !intent.hasExtra(WBConstants.Response.ERRCODE))
                {
                    return false;
                }
                BaseResponse answer = new BaseResponse();
                answer.errCode = intent.getIntExtra(WBConstants.Response.ERRCODE, WBConstants.ErrorCode.ERR_FAIL);
                answer.errMsg = intent.getStringExtra(WBConstants.Response.ERRMSG);
                response.onResponse(answer);
                return true;
            }
        };
    }
}
