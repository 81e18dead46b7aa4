package com.obmelia.drm.agent.downloadable.custodian.android;

/**
 * Told the result of an asynchronous device integrity check.
 */
public interface DeviceIntegrityCheckAsyncCallback {
    void deviceIntegrityCheckComplete(DeviceIntegrityCheckResult result);
}
