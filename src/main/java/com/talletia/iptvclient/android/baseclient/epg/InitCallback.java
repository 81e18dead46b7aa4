/*
 * Reacts to cast-client initialisation: a retcode of "0" schedules DeviceManager's refresh task
 * after delayMillis, while any other retcode, null included, only logs a warning and schedules
 * nothing.
 */
package com.talletia.iptvclient.android.baseclient.epg;

import com.talletia.androidsdk.log.Logger;

class InitCallback implements com.talletia.androidsdk.cast.CastClient.InitListener
{
    final DeviceManager manager;

    InitCallback(DeviceManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onInitResult(String retcode, String detail)
    {
        if (!"0".equals(retcode))
        {
            Logger.warn("DLNAManager", "DLNA initilize failed!");
        }
        else
        {
            DeviceManager.handler.postDelayed(manager.refreshTask, DeviceManager.delayMillis);
        }

    }
}
