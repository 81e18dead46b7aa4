/*
 * Runnable that decides whether to report the saved favourite device as online. It scans the cast
 * client's online list under onlineLock and then its offline list under offlineLock for an entry
 * whose MAC matches, ignoring case. A checkDevice result of 0 on the first match in each list sets
 * online or offlineEntryOnline. It sends dlna.device.online when wasOnline is false, or when
 * wasOnline is set and either lookup found a reachable entry. In every other case it sends
 * nothing.
 */
package com.talletia.iptvclient.android.baseclient.epg;

import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;

import java.util.List;

/**
 * 检测收藏设备状态，通过两个设备列表进行比对判断设备是否在线。
 */
class FavDevOnlineCheckTask implements Runnable
{
    private final DeviceManager manager;

    FavDevOnlineCheckTask(DeviceManager manager)
    {
        this.manager = manager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run()
    {
        Logger.debug("DLNAManager", "check favDev online ...");
        boolean offlineEntryOnline = false;
        boolean online = false;
        // Without a favourite device or MAC both flags stay false, so an event is sent only if
        // wasOnline is false.
        if (manager.favDevice != null
                && manager.favDevice.getMacAddress() != null)
        {
            String savedDevMac = manager.favDevice.getMacAddress();
            synchronized (manager.onlineLock)
            {
                List<Device> onlineWiFiDevices = com.talletia.androidsdk.cast.CastClient
                        .getInstance().getOnlineDevices();
                int i = 0;
                // The loop stops at the first MAC match whether or not checkDevice succeeds, so a
                // later entry with the same MAC is never checked.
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
            }

            // onlineLock is released before offlineLock is taken, so the two locks are never held
            // together by this task.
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
                            // offlineEntryOnline records the same checkDevice result for the matching entry in
                            // the offline list.
                            if (0 == com.talletia.androidsdk.cast.CastClient
                                    .getInstance().checkDevice(dev))
                            {
                                offlineEntryOnline = true;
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
            }
        }

        // Example: wasOnline is true, the online list has no match, and the offline list has a
        // match whose checkDevice returns 0, so online=false and offlineEntryOnline=true; the
        // online event is sent.
        if (manager.wasOnline)
        {
            // If both flags are false while wasOnline is set, this task reports nothing.
            if (online || offlineEntryOnline)
            {
                manager.notifyEvent(1, new DLNAEvent("dlna.device.online", Integer.toString(0), null, "10"));
            }
        }
        else
        {
            manager.notifyEvent(1, new DLNAEvent("dlna.device.online", Integer.toString(0), null, "10"));
        }
    }
}
