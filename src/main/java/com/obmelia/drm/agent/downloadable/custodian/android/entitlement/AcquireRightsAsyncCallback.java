package com.obmelia.drm.agent.downloadable.custodian.android.entitlement;

import com.obmelia.drm.agent.downloadable.custodian.android.Custodian;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;

/**
 * Told when an asynchronous acquireRights operation has finished, with its result.
 */
public interface AcquireRightsAsyncCallback {
    void acquireRightsCompleted(AcquireRightsAsyncResult result);

    class AcquireRightsAsyncResult {
        public CustodianError mCustodianError;
        public Custodian.CustodianComponent mCustodianComponent;
    }
}
