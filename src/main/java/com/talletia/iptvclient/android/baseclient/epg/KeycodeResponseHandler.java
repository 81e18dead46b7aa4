/*
 * Logs the reply to a key-code send and passes the two disconnect return codes on to
 * DeviceManager.sendDisconnectEvent with null and "11".
 */
package com.talletia.iptvclient.android.baseclient.epg;

import com.talletia.androidsdk.log.Logger;

import java.util.Map;

class KeycodeResponseHandler implements com.talletia.androidsdk.cast.CastClient.ResponseListener
{
    final DeviceManager manager;

    KeycodeResponseHandler(DeviceManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onResponse(String retcode, String detail, Map<String, String> params)
    {
        Logger.debug("DLNAManager", "sendKeycode response: " + detail + "[" + retcode + "]");
        // 返回码为170002或170003时需要发送断连事件。
        int retNum = Integer.parseInt(retcode);
        // retcode must be a decimal integer string: parseInt throws NumberFormatException on null
        // or non-numeric input before this check is reached.
        if (retNum == 170002 || retNum == 170003)
        {
            manager.sendDisconnectEvent(null, "11");
        }
    }
}
