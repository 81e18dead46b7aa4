package com.talletia.iptvclient.android.service;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.Splashscreen;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.receiver.TvAlarmReceiver;

import java.util.List;

/**
 * Rings the live-programme reminders that TvReminderManager keeps (it starts this service when
 * one is set or removed): an alarm (TvAlarmReceiver) at the start of the first programme. When it
 * rings, the programmes begun leave the list, each is told by a notification that opens the app
 * on it (TvAlert_reminder, the ProgramItem as "tv_reminder"), and the next alarm is set.
 */
public class ReminderService extends Service implements TvAlarmReceiver.TvAlarmCallback {

    /** Work an alarm leaves for the main thread; DeferredCallRunnable runs it. */
    interface Callback {
        void invoke();
    }

    private static final String ALARM_ACTION = "com.tv.remindAlarm";
    private static final String CHANNEL = "tvreminder";

    Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TvAlarmReceiver.setCallback(this);
        scheduleNextAlarm();
        return START_STICKY;
    }

    @Override
    public void onAlarm(Context context, Intent intent) {
        final List<ProgramItem> due = TvReminderManager.takeDue(System.currentTimeMillis());
        callback = new Callback() {
            @Override
            public void invoke() {
                for (ProgramItem program : due) {
                    notifyReminder(program);
                }
                scheduleNextAlarm();
            }
        };
        handler.post(new DeferredCallRunnable(this));
    }

    /** Sets the alarm for the first programme, or cancels it when there is none. */
    void scheduleNextAlarm() {
        AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        PendingIntent pending = PendingIntent.getBroadcast(this, 0,
                new Intent(this, TvAlarmReceiver.class).setAction(ALARM_ACTION),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarms.cancel(pending);
        long next = TvReminderManager.nextTime();
        if (next >= 0) {
            alarms.set(AlarmManager.RTC_WAKEUP, next, pending);
        }
    }

    /** Tells the user that the programme begins; a tap opens the app on it. */
    void notifyReminder(ProgramItem program) {
        Logger.debug("ReminderService", "reminder " + program.getProgramId());
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    getString(R.string.menu_reminders), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(this, Splashscreen.class);
        open.putExtra("TvAlert_reminder", true);
        open.putExtra("tv_reminder", program);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int id = String.valueOf(program.getProgramId()).hashCode();
        PendingIntent content = PendingIntent.getActivity(this, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.ic_menu_reminder)
                .setContentTitle(program.getProgramName())
                .setContentText(getString(R.string.the_program_is_about_to_play))
                .setAutoCancel(true)
                .setContentIntent(content)
                .build());
    }
}
