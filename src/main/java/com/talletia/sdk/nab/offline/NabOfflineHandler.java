/*
 * Looper-bound Handler that carries its owning service and routes messages to the supplied
 * callback.
 */
package com.talletia.sdk.nab.offline;

import android.os.Handler;
import android.os.Looper;

final class NabOfflineHandler extends Handler
{
    final NabOfflineService service;

    NabOfflineHandler(NabOfflineService service, Looper looper, Callback callback)
    {
        super(looper, callback);
        this.service = service;
    }
}
