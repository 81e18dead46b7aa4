package com.talletia.sdk.nab.offline;

import android.os.Handler;
import android.os.Message;

/**
 * Routes each response code to its service handler and drops unknown codes. Returning false lets
 * the Handler run its own handleMessage, which NabOfflineHandler does not override.
 */
final class NabOfflineMessageDispatcher implements Handler.Callback
{
    final NabOfflineService service;

    NabOfflineMessageDispatcher(NabOfflineService service)
    {
        this.service = service;
    }

    @Override
    public final boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 10:
                service.handlerCheckNABResp(msg);
                break;

            case 11:
                service.handlerAddNABResp(msg);
                break;

            case 12:
                service.handlerQueryNABResp(msg);
                break;

            case 13:
                service.handlerDeleleNABResp(msg);
                break;
                
            default:
                break;
        }
        return false;
    }
}
