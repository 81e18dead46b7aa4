package com.talletia.sdk.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

/**
 * Keeps the handler of a native bridge; the bridge's callbacks post their messages to it.
 */
public abstract class MessageHandlerBase implements NativeBase
{
    private volatile Handler handler;

    @Override
    public void setHandler(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public Handler getHandler()
    {
        return handler;
    }

    /**
     * Posts a callback to the given handler: what, obj, arg1/arg2, and a result, when there is one,
     * in the data Bundle under KEY_result, KEY_errorCode and KEY_errorReason. Nothing is posted when
     * no handler is set.
     */
    protected static void post(Handler target, int what, Object obj, int arg1, int arg2, ResultInfo result)
    {
        if (target == null) {
            return;
        }
        Message msg = target.obtainMessage(what, arg1, arg2, obj);
        if (result != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_result", result.getResult());
            bundle.putInt("KEY_errorCode", result.getErrorCode());
            bundle.putString("KEY_errorReason", result.getErrorReason());
            msg.setData(bundle);
        }
        target.sendMessage(msg);
    }
}
