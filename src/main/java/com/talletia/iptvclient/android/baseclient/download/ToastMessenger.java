/*
 * Singleton that forwards UI messages to a Handler supplied through setHandler. Text is sent with
 * what 0 and a String, status with what 1 and an Integer. Messages sent before a handler is set
 * are logged and dropped.
 */
package com.talletia.iptvclient.android.baseclient.download;

import android.os.Handler;
import android.os.Message;
import com.talletia.androidsdk.log.Logger;

public class ToastMessenger {
  private static ToastMessenger INSTANCE = new ToastMessenger();
    private Handler handler;

    public static ToastMessenger getInstance() {
        return INSTANCE;
    }

    private ToastMessenger() {

    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void showText(String msg) {
        Message message = new Message();
        message.what = 0;
        message.obj = msg;

        Logger.log("worldtoast", "shwomsg:" + msg);
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    public void showStatus(int msg) {
        Message message = new Message();
        message.what = 1;
        // The int is boxed to an Integer, so the handler must cast obj to Integer for what 1.
        message.obj = msg;

        Logger.log("worldtoast", "shwomsg:" + msg);
        if (handler != null) {
            handler.sendMessage(message);
        }
    }
}
