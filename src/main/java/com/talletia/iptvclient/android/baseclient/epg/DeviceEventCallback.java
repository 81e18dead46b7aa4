/*
 * Routes cast-client device events to DeviceManager: code 1 schedules the online check and code 16
 * the offline check on DeviceManager.handler after DeviceManager.delayMillis, and any other code
 * is forwarded as DLNAEvents built from the map.
 */
package com.talletia.iptvclient.android.baseclient.epg;

import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;

import java.util.ArrayList;
import java.util.Map;

class DeviceEventCallback implements com.talletia.androidsdk.cast.CastClient.EventListener
{
    final DeviceManager manager;

    DeviceEventCallback(DeviceManager manager)
    {
        this.manager = manager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(int event, Map<String, ArrayList<Device>> map)
    {
        if (event == 1)
        {
            DeviceManager.handler.postDelayed(manager.onlineCheckTask, DeviceManager.delayMillis);
        }
        else if (event == 16)
        {
            DeviceManager.handler.postDelayed(manager.offlineCheckTask, DeviceManager.delayMillis);
        }
        else
        {
            // Only this branch reads the map, so it must be non-null for other codes; each key
            // fills the first two DLNAEvent arguments and the entry's device list is attached.
            for (Map.Entry<String, ArrayList<Device>> entry : map.entrySet())
            {

                DLNAEvent dlnaEvent = new DLNAEvent(
                        entry.getKey(),
                        entry.getKey(),
                        "0", entry.getValue());
                try
                {
                    manager.notifyEvent(-1, dlnaEvent);
                }
                catch (NumberFormatException e)
                {
                    // A NumberFormatException from notifyEvent skips only that entry; the
                    // remaining entries are still forwarded.
                    Logger.info("DLNAManager", "Got unknow event " + entry.getKey());
                }
            }
        }
    }
}
