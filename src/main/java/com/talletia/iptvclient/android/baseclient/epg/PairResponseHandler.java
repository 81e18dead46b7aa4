/*
 * Handles the box's answer to a pair request from DeviceManager.pair. On return code "0", the box
 * the request went to becomes the chosen one and the listeners hear that it is online. Any other
 * code only logs a warning.
 */
package com.talletia.iptvclient.android.baseclient.epg;

import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;

import java.util.Map;

/**
 * Answer of the box to a pairing: a paired box becomes the chosen one and is reported online.
 */
class PairResponseHandler implements com.talletia.androidsdk.cast.CastClient.ResponseListener
{
    final DeviceManager manager;

    final Device device;

    PairResponseHandler(DeviceManager manager, Device device)
    {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public void onResponse(String retcode, String detail, Map<String, String> params)
    {
        Logger.debug("DLNAManager", "pair response: " + detail + "[" + retcode + "]");
        // A null retcode fails this test and takes the warning branch, and a refused pairing
        // leaves the chosen box as it was.
        if ("0".equals(retcode))
        {
            manager.setCurrentDevice(device);
            manager.notifyEvent(1, new DLNAEvent("dlna.device.online", retcode, detail, device));
        }
        else
        {
            Logger.warn("DLNAManager", "pair refused by " + device + ": " + detail);
        }
    }
}
