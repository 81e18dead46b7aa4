/*
 * Handles a position-info query reply. It notifies DeviceManager with event code 11, carrying a
 * dlna.getpositioninfo.complete event with the TrackURI value when that key exists and null
 * otherwise. It then passes the whole params map to the PositionInfoCallback.
 */
package com.talletia.iptvclient.android.baseclient.epg;

import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.androidsdk.log.Logger;

import java.util.Map;

class PositionInfoResponseHandler implements com.talletia.androidsdk.cast.CastClient.ResponseListener
{
    final DeviceManager manager;
    final DeviceManager.PositionInfoCallback callback;

    PositionInfoResponseHandler(DeviceManager manager,
            DeviceManager.PositionInfoCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResponse(String retcode, String detail, Map<String, String> params)
    {
        Logger.debug("DLNAManager", "query current positioninfo response: " + detail + "[" + retcode
                + "]");
        if (params != null && params.containsKey("TrackURI"))
        {
            manager.notifyEvent(11, new DLNAEvent("dlna.getpositioninfo.complete", retcode, detail, params.get("TrackURI")));
        }
        else
        {
            manager.notifyEvent(11, null);
        }
        // A null params map produces the null event and skips the callback entirely; a map without
        // TrackURI still reaches the callback.
        if (params != null)
        {
            String trackUri = params.get("TrackURI");
            callback.onPositionInfo(params);
        }
    }
}
