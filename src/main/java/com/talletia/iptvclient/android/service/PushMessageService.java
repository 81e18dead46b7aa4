package com.talletia.iptvclient.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Timer;

/**
 * The app's message push service, bound by the detail screens while they are shown; its binder
 * hands out the running service. Each start asks the server once for the messages sent after
 * the newest one kept (MsgQueryTask on its timer).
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

    MessageStore msgStore;

    MsgQueryManager msgQueryManager;

    private Timer timer;

    @Override
    public void onCreate()
    {
        super.onCreate();
        msgStore = MessageStore.getInstance(this);
        msgQueryManager = new MsgQueryManager(msgStore);
        timer = new Timer("PushMessageService", true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        timer.schedule(new MsgQueryTask(this), 0);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }

    @Override
    public void onDestroy()
    {
        timer.cancel();
        super.onDestroy();
    }
}
