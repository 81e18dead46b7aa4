/*
 * Follows one live-programme reminder from the moment it is set to playback. A broadcast sets the
 * reminder, and the ReminderService that the broadcast starts schedules an alarm. Firing that
 * alarm posts a notification, whose saved intent launches the splash. The splash hands over to a
 * main screen that shows the reminder popup, and the popup's Play starts the player. Every hop is
 * pulled along by hand: the test idles the main looper, builds each service or activity from the
 * intent it was started with, and fires the alarm without waiting for its time.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.Splashscreen;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.service.ReminderService;
import com.talletia.iptvclient.android.ui.PopupDialog;
import com.talletia.iptvclient.android.voplayer.VOPlayerActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A live programme's reminder rings when the programme begins; its notification opens
 * the app on the reminder popup, whose Play plays the programme's channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class ReminderPopupTest {

    @Test
    public void reminderRingsAndItsPopupPlaysTheChannel() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        Application app = RuntimeEnvironment.getApplication();
        // The begin time is formatted from the current moment in yyyy.MM.dd HH:mm:ss, so the
        // programme begins now.
        ProgramItem program = ProgramItem.fromJson(new JSONObject().put("prevuecode", "P101-now")
                .put("prevuename", "Evening News").put("channelcode", "CH101")
                .put("begintime", new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US).format(new Date())));
        // set as the channel's schedule sets it (TvLiveFragment.applyReminderState)
        main.sendBroadcast(new Intent("com.tv.remindReceive").putExtra("reminder_operation_type", 1).putExtra("tv_reminder", program));
        // Runs queued main-thread work so the broadcast reaches its receiver.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call to getNextStartedService removes one service from the started list, so
        // services started by the main screen are skipped until ReminderService appears.
        Intent service = PhoneScreen.waitFor(() -> { // after the services the main screen starts
            Intent started = shadowOf(app).getNextStartedService();
            return started != null && ReminderService.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        // Robolectric does not run started services by itself; the service is built from its
        // intent and given one start command (flags 0, start id 1).
        Robolectric.buildService(ReminderService.class, service).create().startCommand(0, 1);

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Sends the PendingIntent of the next scheduled alarm at once, instead of waiting for its
        // trigger time.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polled until at least one notification has been posted; the first one is taken.
        Notification rung = PhoneScreen.waitFor(() -> shadowOf(notifications).getAllNotifications().isEmpty() ? null
                : shadowOf(notifications).getAllNotifications().get(0));
        assertEquals("Evening News", shadowOf(rung).getContentTitle().toString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, shadowOf(rung.contentIntent).getSavedIntent().getFlags()); // one main screen, as reloadApp

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The splash is launched with the intent that a tap on the notification would send.
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class, shadowOf(rung.contentIntent).getSavedIntent()).setup().get();
        Intent next = PhoneScreen.waitFor(() -> {
            // Advances the main looper clock one second on each poll, so the splash's delayed work
            // can start the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return shadowOf(splash).getNextStartedActivity();
        });
        MainActivityNew reminded = Robolectric.buildActivity(MainActivityNew.class, next).setup().get();
        // The main screen built from that intent must open the reminder popup while it starts.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof PopupDialog);
        assertEquals("Evening News", PhoneScreen.text(popup.getWindow().getDecorView(), R.id.popup_dialog_title));

        popup.findViewById(R.id.popup_dialog_play).performClick();
        Intent player = PhoneScreen.waitFor(() -> shadowOf(reminded).getNextStartedActivity());
        assertEquals(VOPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the name of the programme's channel, CH101, and not the programme's
        // title.
        assertEquals("City News", player.getStringExtra("programname"));
        assertTrue(!popup.isShowing());
    }
}
