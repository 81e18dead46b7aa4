/*
 * Logs the outcome of sending the user name: a retcode of "0" counts as success and anything else,
 * null included, as failure, because equals is called on the constant; nothing else happens.
 */
package com.talletia.iptvclient.android.baseclient.epg;

import com.talletia.androidsdk.log.Logger;

import java.util.Map;

/**
 * 发送用户名给盒子的响应回调
 */
class UserNameResponseHandler implements com.talletia.androidsdk.cast.CastClient.ResponseListener
{
	final DeviceManager manager;

    UserNameResponseHandler(DeviceManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onResponse(String retcode, String detail, Map<String, String> params)
    {
        if ("0".equals(retcode))
        {
            Logger.debug("IPTVDLNAMgr", "sendUserNameToStb successed");

        }
        else
        {
            Logger.debug("IPTVDLNAMgr", "sendUserNameToStb failed");
        }
    }
}
