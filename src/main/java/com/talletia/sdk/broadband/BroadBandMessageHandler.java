/*
 * Routes each Android Handler message by its what code to the matching BroadBand handle method,
 * passing the whole Message through unchanged. It covers five broadband operations and ignores any
 * other code.
 */
package com.talletia.sdk.broadband;

import android.os.Handler;
import android.os.Message;

/*
 * Message dispatch class used to handle BroadBand relevant messages.
 *
 */
final class BroadBandMessageHandler implements Handler.Callback
{
    /**
     * Target for every dispatched message; assigned once in the constructor and never replaced.
     */
    final BroadBand broadBand;

    BroadBandMessageHandler(BroadBand device)
    {
        broadBand = device;
    }

    @Override
    public final boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case BaseBroadBandCallBack.BroadBand_ACCOUT_VERIFICATION: // 验证光猫宽带账号
                broadBand.handleBroadBandVerifyECOPAccount(msg);
                break;

            case BaseBroadBandCallBack.BroadBand_DM_COOKIE: // 光猫apcookie
                broadBand.handleBroadBandGetDmCookie(msg);
                break;

            case BaseBroadBandCallBack.BroadBand_SMSCODERETURN: // 短信验证码验证
                broadBand.handleBroadBandSmsCodeReturn(msg);
                break;

            case BaseBroadBandCallBack.BroadBand_DM_CONFIGRUATION: // 查询光猫配置信息
                broadBand.handleBroadBandGetDmCfgInfo(msg);
                break;

            case BaseBroadBandCallBack.BroadBand_QUERY_ACCOUNT: // 查询光猫宽带账号
                broadBand.handleBroadBandQueryAccount(msg);
                break;

            // Codes outside the five listed fall through here and are dropped with no action.
            default:
                break;
        }

        // Returning false tells the Handler the message was not consumed, so the Handler's own
        // handleMessage still runs after this callback.
        return false;
    }

}
