/*
 * Routes native reply messages to the matching NabOfflineService method by message code. Check,
 * add, query and delete replies each go to their own method, and any other code is ignored.
 */
package com.talletia.sdk.nab.offline;

import android.os.Handler;
import android.os.Message;

import com.talletia.sdk.nab.NabConstantsCode;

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
            case NabConstantsCode.NABOFFLINEHANDLER_CHECK_RESP:
                service.handlerCheckNABResp(msg);
                break;

            case NabConstantsCode.NABOFFLINEHANDLER_ADD_RESP:
                service.handlerAddNABResp(msg);
                break;

            case NabConstantsCode.NABOFFLINEHANDLER_QUERY_RESP:
                service.handlerQueryNABResp(msg);
                break;

            case NabConstantsCode.NABOFFLINEHANDLER_DELETE_RESP:
                service.handlerDeleleNABResp(msg);
                break;
                
            default:
                break;
        }
        // Returning false lets Handler go on to call its own handleMessage after this callback;
        // NabOfflineHandler does not override that method.
        return false;
    }
}
