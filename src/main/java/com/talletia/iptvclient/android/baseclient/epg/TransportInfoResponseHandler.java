/*
 * Handles a transport-info query reply. It notifies DeviceManager with event code 10, carrying a
 * dlna.gettransportinfo.complete event with CurrentTransportState when that key exists and null
 * otherwise. It then passes three values read from params to the TransportInfoCallback.
 */
package com.talletia.iptvclient.android.baseclient.epg;

import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.androidsdk.log.Logger;

import java.util.Map;

class TransportInfoResponseHandler implements com.talletia.androidsdk.cast.CastClient.ResponseListener
{
    final DeviceManager manager;
    final DeviceManager.TransportInfoCallback callback;

    TransportInfoResponseHandler(DeviceManager manager,
            DeviceManager.TransportInfoCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResponse(String retcode, String detail, Map<String, String> params)
    {
        Logger.debug("DLNAManager", "query current transportinfo response: " + detail + "[" + retcode
                + "]");
        if (params != null && params.containsKey("CurrentTransportState"))
        {
            manager.notifyEvent(10, new DLNAEvent("dlna.gettransportinfo.complete", retcode, detail, params.get("CurrentTransportState")));
        }
        else
        {
            manager.notifyEvent(10, null);
        }
        // The callback runs only for a non-null map; each value is null when its key is missing,
        // so a map holding only CurrentTransportState gives (null, state, null).
        if (params != null)
        {
            String retCode = params.get("returncode");
            String transportState = params.get("CurrentTransportState");
            String transportStatus = params.get("CurrentTransportStatus");
            callback.onTransportInfo(retCode, transportState,transportStatus);
        }
    }
}
