/*
 * Runnable that refreshes the favourite device's status from the cast client's online list and
 * reports it immediately. Under onlineLock it finds the first entry whose MAC matches the saved
 * one, ignoring case, and counts a checkDevice result of 0 as online. Still under that lock, it
 * sends dlna.device.offline or dlna.device.online. It then finds the matching entry in the offline
 * list under offlineLock and runs checkDevice on it, but that result has no effect on the event
 * already sent.
 */
package com.talletia.iptvclient.android.baseclient.epg;

import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;

import java.util.List;

/**
 * 刷新收藏设备在线状态的任务。
 * 
 */
class FavDevRefreshTask implements Runnable
{
    private final DeviceManager manager;

    FavDevRefreshTask(DeviceManager manager)
    {
        this.manager = manager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run()
    {
        Logger.debug("DLNAManager", "refresh favDev status ...");
        boolean online = false;
        // With no favourite device or no MAC, this task sends no event at all, unlike the online
        // and offline check tasks.
        if (manager.favDevice != null
                && manager.favDevice.getMacAddress() != null)
        {
            String savedDevMac = manager.favDevice.getMacAddress();
            synchronized (manager.onlineLock)
            {
                List<Device> onlineWiFiDevices = com.talletia.androidsdk.cast.CastClient
                        .getInstance().getOnlineDevices();
                int i = 0;
                // A list that shrinks during the scan ends the loop through the size check.
                while (i < onlineWiFiDevices.size())
                {
                    try
                    {
                        Device dev = onlineWiFiDevices.get(i);
                        if (dev != null
                                && savedDevMac.equalsIgnoreCase(dev
                                        .getMacAddress()))
                        {
                            if (0 == com.talletia.androidsdk.cast.CastClient
                                    .getInstance().checkDevice(dev))
                            {
                                online = true;
                            }
                            break;
                        }
                    } catch (IndexOutOfBoundsException ex)
                    {
                        // 列表被修改时重新检查当前下标
                        continue;
                    }
                    i++;
                }
                // Only wasOnline combined with an unreachable device gives offline; for example,
                // wasOnline false with no matching entry still goes to the else branch and reports
                // online.
                if (manager.wasOnline && !online)
                {
                    // notifyEvent runs while onlineLock is held, so listeners are called inside
                    // the locked section.
                    manager.notifyEvent(1,
                            new DLNAEvent(
                                    "dlna.device.offline",
                                    Integer.toString(0), null,
                                    "10"));
                }
                else
                {
                    manager.notifyEvent(1,
                            new DLNAEvent(
                                    "dlna.device.online",
                                    Integer.toString(0), null,
                                    "10"));
                }
            }

            synchronized (manager.offlineLock)
            {
                List<Device> offlineWiFiDevices = com.talletia.androidsdk.cast.CastClient
                        .getInstance().getOfflineDevices();
                int i = 0;
                while (i < offlineWiFiDevices.size())
                {
                    try
                    {
                        Device dev = offlineWiFiDevices.get(i);
                        if (dev != null
                                && savedDevMac.equalsIgnoreCase(dev
                                        .getMacAddress()))
                        {
                            // The return value is discarded, so the call only re-checks the
                            // device; the loop ends at the first match.
                            com.talletia.androidsdk.cast.CastClient
                                    .getInstance().checkDevice(dev);
                            break;
                        }
                    }
                    catch (IndexOutOfBoundsException ex)
                    {
                        // 列表被修改时重新检查当前下标
                        continue;
                    }
                    i++;
                }
            }
        }
    }
}
