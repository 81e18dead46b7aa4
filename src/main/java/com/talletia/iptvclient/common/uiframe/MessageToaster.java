/*
 * Shows a text message as a CustomToast styled by ToastStyler. The last toast and message are kept
 * statically, so repeating the same text reuses the toast, while new text builds a toast whose
 * duration depends on its length. Text over 100 characters is shown three times, 1500 ms apart, by
 * chaining ToastDismissTask.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.widget.Toast;

import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;

import java.util.Timer;

public class MessageToaster {
    /**
     * Read by ToastStyler; zero means keep the platform default.
     */
    static int backgroundRes = 0;
    static int textColor = 0;

    private static String lastMessage;
    private static CustomToast currentToast = null;

    public static void show(Context ctxActivity, String strMsg) {
        if (ctxActivity == null || StringUtils.isEmpty(strMsg)) {
            Logger.error("ShowMsg",
                    "ctxActivity is null or strMsg is null!");
        } else {
            int totalLen = strMsg.length();

            if (currentToast == null || !strMsg.equals(lastMessage)) {
                // 41 to 100 characters get LENGTH_LONG; up to 40, and above 100, get LENGTH_SHORT.
                if (totalLen > 40 && totalLen <= 100) {
                    currentToast = CustomToast.create(ctxActivity,
                            Toast.LENGTH_LONG);
                } else {
                    currentToast = CustomToast.create(ctxActivity,
                            Toast.LENGTH_SHORT);
                }

            }

            // Rebuilds the toast's view on every call, even when the toast is reused.
            currentToast.withMessage(strMsg, new ToastStyler());
            // long messages are shown repeatedly
            if (totalLen > 100) {
                showAndScheduleDismiss(currentToast, 0);
            } else {
                currentToast.show();
            }
            lastMessage = strMsg;
        }
    }
    
    private static void scheduleDismiss(final CustomToast toastToShow, final int showtime) {
        new Timer().schedule(new ToastDismissTask(toastToShow, showtime), 1500L);
    }

    static void showAndScheduleDismiss(final CustomToast toastToShow,
            final int showtime) {
        // Attempts 0, 1 and 2 show the toast; attempt 3 ends the chain.
        final int finalTailShowCount = 2;
        if (showtime <= finalTailShowCount) {
            toastToShow.show();

            scheduleDismiss(toastToShow, showtime);
        }
    }
}
