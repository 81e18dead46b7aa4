/*
 * Keeps VOD reminders in one static list shared by every instance. A constructed manager listens
 * for the add/remove broadcast on the application context and routes each item through toggle.
 * toggle updates the list under its lock, re-sorts it, re-arms the single alarm for the earliest
 * entry, then posts a ReminderUpdateEvent so screens can refresh. The alarm receiver is given a
 * listener bound to this manager, and notifyReminder builds the notification that reopens the app.
 * isSubscribed and getReminders read the same list for the screens.
 */
package com.talletia.iptvclient.android.service;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.Splashscreen;
import com.talletia.iptvclient.android.event.ReminderUpdateEvent;
import com.talletia.iptvclient.android.model.OrderInfo;
import com.talletia.iptvclient.android.receiver.VodAlarmReceiver;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Reminders of coming VOD programs. A "com.vod.remindReceive" broadcast carrying an OrderInfo
 * under "vod_reminder" adds the reminder, or removes it when it is set already. The reminders
 * are kept in time order (the time is in the item's status, "yyyy-MM-dd HH:mm:ss"); an alarm for
 * the first one notifies the user, and the notification opens the app with VodAlert_reminder.
 */
public class VodReminderManager {

    public static final String ACTION = "com.vod.remindReceive";
    public static final String EXTRA_TYPE = "reminder_type";
    public static final int TYPE_REMINDER = 1;
    private static final String ALARM_ACTION = "com.vod.remindAlarm";
    private static final String CHANNEL = "vodreminder";

    /**
     * Guarded by synchronizing on the list itself. After each add, it is sorted so that index 0 is
     * the reminder to ring first.
     */
    static ArrayList<OrderInfo> reminderDataList = new ArrayList<>();

    private final Context context;

    public VodReminderManager(Context context) {
        // The application context outlives any screen, so the registered receiver and this manager
        // do not hold an activity.
        this.context = context.getApplicationContext();
        VodAlarmReceiver.setCallback(new ReminderAlarmListener(this));
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                Object item = intent.getSerializableExtra("vod_reminder");
                // instanceof also rejects a missing extra, since it is false for null.
                if (item instanceof OrderInfo) {
                    toggle((OrderInfo) item);
                }
            }
        }, new IntentFilter(ACTION));
    }

    /** A reminder is set for the program code. */
    public static boolean isSubscribed(String code) {
        if (code == null) {
            return false;
        }
        synchronized (reminderDataList) {
            for (OrderInfo info : reminderDataList) {
                if (code.equals(info.getProductId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The reminders set, first one first (a copy). */
    public static ArrayList<OrderInfo> getReminders() {
        // Callers get a snapshot they can iterate without holding the lock while the broadcast
        // changes the list.
        synchronized (reminderDataList) {
            return new ArrayList<>(reminderDataList);
        }
    }

    void toggle(OrderInfo item) {
        synchronized (reminderDataList) {
            boolean removed = false;
            for (Iterator<OrderInfo> it = reminderDataList.iterator(); it.hasNext(); ) {
                // Entries in the list must have a non-null product id. Every entry matching the id
                // is removed, duplicates included.
                if (it.next().getProductId().equals(item.getProductId())) {
                    it.remove();
                    removed = true;
                }
            }
            // An item is added only when nothing matched, so a broadcast acts as a switch. For
            // example, with [A 10:00, B 12:00], C at 11:00 gives [A, C, B], and sending B again
            // gives [A, C].
            if (!removed) {
                reminderDataList.add(item);
                Collections.sort(reminderDataList, new ReminderTimeComparator(this));
            }
        }
        // The alarm and event follow every change, both add and remove, so the alarm always tracks
        // the current first entry.
        scheduleNextAlarm();
        EventBus.getDefault().post(new ReminderUpdateEvent());
    }

    /** Sets the alarm for the first reminder, or cancels it when there is none. */
    void scheduleNextAlarm() {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, VodAlarmReceiver.class).setAction(ALARM_ACTION);
        // The same target, action and request code 0 always give the same PendingIntent, so cancel
        // removes any alarm set earlier. Android 12 and later require FLAG_IMMUTABLE or
        // FLAG_MUTABLE to be stated.
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarms.cancel(pending);
        if (reminderDataList.isEmpty()) {
            return;
        }
        try {
            // If the first entry's status does not parse, no alarm is set, so later reminders do
            // not ring until the list changes. A time already past makes the alarm fire at once.
            Date when = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(reminderDataList.get(0).getStatus());
            alarms.set(AlarmManager.RTC_WAKEUP, when.getTime(), pending);
        } catch (ParseException e) {
            Logger.error("VodReminderManager", "bad reminder time " + reminderDataList.get(0).getStatus());
        }
    }

    /** Tells the user that the program is about to start; a tap opens the app. */
    void notifyReminder(OrderInfo reminder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O, and creating an existing channel again
        // leaves it as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.menu_reminders), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, Splashscreen.class);
        open.putExtra("VodAlert_reminder", true);
        open.putExtra("vod_reminder", reminder);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A request code per product keeps each notification's PendingIntent, with its own
        // vod_reminder extra, from being overwritten by FLAG_UPDATE_CURRENT for another product. A
        // null id uses 0.
        PendingIntent content = PendingIntent.getActivity(context, reminder.getProductId() == null ? 0
                : reminder.getProductId().hashCode(), open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_menu_reminder)
                .setContentTitle(reminder.getProductName())
                .setContentText(context.getString(R.string.the_program_is_about_to_play))
                .setAutoCancel(true)
                .setContentIntent(content);
        // The notification id is the same hash, so a later reminder for the same product replaces
        // the earlier notification instead of adding one.
        manager.notify(reminder.getProductId() == null ? 0 : reminder.getProductId().hashCode(), builder.build());
    }
}
