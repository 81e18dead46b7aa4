/*
 * Passes each message this handler receives to the callback held in the list's callback reference,
 * when that reference is set and returns a callback, and then always runs the default Handler
 * processing.
 */
package com.talletia.iptvclient.common.uiframe;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler
{
    final HorizontialListView list;
    
    CallbackHandler(HorizontialListView list)
    {
        this.list = list;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        Callback callback;
        if (list.mWeakRefCallbackHandlerRef == null)
        {
            callback = null;
        }
        else
        {
            callback = list.mWeakRefCallbackHandlerRef.get();
        }
        if (callback != null)
        {
            callback.handleMessage(msg);
        }
        super.handleMessage(msg);
    }
}
