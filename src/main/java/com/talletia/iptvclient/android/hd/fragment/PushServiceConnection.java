/*
 * Stores the bound push message service on the series detail fragment.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.talletia.iptvclient.android.service.PushMessageService;

class PushServiceConnection implements ServiceConnection {
    final DetilSeriesNewFragmentHD fragment;

    PushServiceConnection(DetilSeriesNewFragmentHD detilSeriesNewFragmentHD) {
        this.fragment = detilSeriesNewFragmentHD;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast to PushMessageService.PushBinder, so this connection only works with
        // that in-process service.
        this.fragment.pushService = ((PushMessageService.PushBinder) service).getService();
    }

    /**
     * pushService is not cleared on disconnect.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
