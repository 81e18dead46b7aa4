package com.talletia.iptvclient.android.popup.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

/**
 * Creates a silent, default-importance channel named "Channel". It needs API 26 or later;
 * TargetApi does not check this at run time, so callers must.
 */
public class NotificationHelper {

    /**
     * Create a notification channel.
     * @param context used to get a notification manager
     * @param id the id of the channel to add
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createChannel(Context context, String id) {

        // create android channel
        NotificationChannel notificationChannel = new
                NotificationChannel(id, "Channel",
                NotificationManager.IMPORTANCE_DEFAULT);


        // Configure the notification channel.
        notificationChannel.setSound(null, null);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setShowBadge(true);

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel with an existing id keeps settings the user has already changed.
        notificationManager.createNotificationChannel(notificationChannel);
    }
}
