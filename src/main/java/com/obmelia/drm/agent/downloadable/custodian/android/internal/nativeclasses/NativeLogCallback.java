package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.LogCallbackDispatcher;

/**
 * Takes the native layer's log lines (level ordinal, category, message) to the dispatcher.
 */
public class NativeLogCallback {
    private final LogCallbackDispatcher dispatcher;

    public NativeLogCallback(LogCallbackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
