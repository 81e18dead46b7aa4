package com.obmelia.drm.agent.downloadable.custodian.android.entitlement;

import com.obmelia.drm.agent.downloadable.custodian.android.Custodian;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;

/**
 * Told when an asynchronous updateRevocationData operation has finished, with its result.
 */
public interface UpdateRevocationDataAsyncCallback {
    void updateRevocationDataCompleted(UpdateRevocationDataAsyncResult result);

    class UpdateRevocationDataAsyncResult {
        public CustodianError mCustodianError;
        public Custodian.CustodianComponent mCustodianComponent;
    }
}
