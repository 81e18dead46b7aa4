/*
 * Forwards notifications from the native side to an app-supplied NotificationDelegate on the
 * thread behind the given Handler. notification() posts the dispatch and returns SUCCESS at once.
 * The notification type picks which delegate callback runs, and that callback receives null plus
 * the notification's error.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

import android.os.Handler;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.notifications.NotificationDelegate;

public class NativeNotificationDelegate {

    /**
     * Read on the calling thread to decide whether to post, and again inside the posted task, so
     * setNotificationDelegate may replace or clear it between the two reads.
     */
    NotificationDelegate _notificationDelegate;
    private Handler _mainHandler;

    public NativeNotificationDelegate(final Handler mainHandler) {
        _mainHandler = mainHandler;
    }

    public void setNotificationDelegate(final NotificationDelegate notificationDelegate) {

        _notificationDelegate = notificationDelegate;
    }

    public enum NotificationType {
        RIGHTS_ACQUISITION,
        MEDIA_DECRYPTION
    }

    /**
     * With no delegate set, nothing is posted and the notification is dropped; the returned code
     * never reflects whether delivery happened.
     */
    public int notification(final NativeNotification notification) {
        if (_notificationDelegate != null) {

            _mainHandler.post(new Runnable() {
                @Override
                public void run() {

                    // Copied to a local so the null check and the callback use the same delegate
                    // even if the field is reset meanwhile.
                    final NotificationDelegate delegate = _notificationDelegate;
                    if (delegate != null) {
                        // Exceptions thrown by the delegate are caught here, so they do not escape
                        // the posted Runnable onto the handler's thread.
                        try {
                            switch (notification.getNotificationType()) {
                                case RIGHTS_ACQUISITION:
                                    delegate.finishedAcquireRightsOperation(null, notification.getCustodianError());
                                    break;
                                case MEDIA_DECRYPTION:
                                    delegate.finishedMediaDecryption(null, notification.getCustodianError());
                                    break;
                                default:
                                //unknown type received, ignore
                            }
                        } catch (Exception e) {
                            new StringBuilder("Error occurred while dispatching notification: ")
                                    .append(e.getMessage());
                        }
                    }
                }
            });
        }

        return CustodianError.SUCCESS.getErrorCode();
    }
}
