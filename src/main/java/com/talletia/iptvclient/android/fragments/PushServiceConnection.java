/*
 * Captures the PushMessageService instance from its binder when the service connects and stores it
 * in the fragment's pushService.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.talletia.iptvclient.android.service.PushMessageService;

class PushServiceConnection implements ServiceConnection {
    final DetailSeriesFragment fragment;

    PushServiceConnection(DetailSeriesFragment f) {
        fragment = f;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast requires the bound service to return a PushMessageService.PushBinder; any other
        // binder type throws ClassCastException.
        fragment.pushService = ((PushMessageService.PushBinder) service).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
