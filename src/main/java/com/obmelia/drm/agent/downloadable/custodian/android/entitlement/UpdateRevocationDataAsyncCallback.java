package com.obmelia.drm.agent.downloadable.custodian.android.entitlement;

/**
 * Told when an asynchronous updateRevocationData operation has finished, with its result.
 */
public interface UpdateRevocationDataAsyncCallback {
    class UpdateRevocationDataAsyncResult {
    }
}
