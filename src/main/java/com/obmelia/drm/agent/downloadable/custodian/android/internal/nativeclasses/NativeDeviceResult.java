package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

/**
 * The device status as the native layer reports it: a bit per failed check.
 */
public class NativeDeviceResult {
    public int mStatusFlags;
}
