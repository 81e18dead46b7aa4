package com.talletia.iptvclient.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * The app's message push service, bound by the detail screens while they are shown; its binder
 * hands out the running service.
 */
public class PushMessageService extends Service
{
    public class PushBinder extends Binder
    {
        public PushMessageService getService()
        {
            return PushMessageService.this;
        }
    }

    private final PushBinder binder = new PushBinder();

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }
}
