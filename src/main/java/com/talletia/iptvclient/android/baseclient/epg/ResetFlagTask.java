/*
 * Clears DeviceManager.busy when run and changes no other state.
 */
package com.talletia.iptvclient.android.baseclient.epg;

/**
 * 复位busy标识位的任务
 */
class ResetFlagTask implements Runnable
{
    final DeviceManager manager;

    ResetFlagTask(DeviceManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void run()
    {
        manager.busy = false;
    }
}
