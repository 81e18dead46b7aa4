/*
 * Handler that BaseApp hands to ToastMessenger. It shows a short toast from text or from a string
 * resource, or it records a login result, reruns BaseApp.startInit on success and notifies the
 * queued callbacks.
 */
package com.talletia.iptvclient.android.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

class MessageHandler extends Handler {
    final BaseApp	app;

    MessageHandler(BaseApp app) {
    super();
    this.app = app;
}

// 0：文本提示，1：字符串资源提示，100：登录结果
@Override
public void handleMessage(Message message) {
    switch(message.what) {
    case 0:
        String text = "";
        if (message.obj != null) {
            text = (String)message.obj;
        }

        // A null obj shows an empty toast.
        Toast.makeText(this.app.getApplicationContext(), text, Toast.LENGTH_SHORT)
             .show();
        break;
    case 1:
        String resourceText = "";
        // obj must be an Integer resource id here; a null obj shows an empty toast.
        if (message.obj != null) {
            resourceText = this.app.getApplicationContext()
                    	  .getResources()
                    	  .getString(((Integer)message.obj).intValue());
        }

        Toast.makeText(this.app.getApplicationContext(), resourceText, Toast.LENGTH_SHORT)
             .show();
        break;
    case 100:
        Bundle data = message.getData();
        String returnCode = data.getString("returnCode");
        String returnMsg = data.getString("returnMsg");
        // TextUtils.equals treats a null returnCode as unequal, so a missing code counts as a
        // failure.
        if (TextUtils.equals("0", returnCode)) {
            BaseApp.setLoginState(0);
            this.app.startInit();
        } else {
            BaseApp.setLoginState(-1);
        }

        // Callbacks run after startInit, in the order they were queued.
        while(BaseApp.callbacks.size() > 0) {
            BaseApp.callbacks.remove(0).onResult(returnCode, returnMsg);
        }
    }

}
}
