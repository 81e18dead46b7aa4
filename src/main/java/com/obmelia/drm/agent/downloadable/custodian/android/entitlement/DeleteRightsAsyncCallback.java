package com.obmelia.drm.agent.downloadable.custodian.android.entitlement;

import com.obmelia.drm.agent.downloadable.custodian.android.Custodian;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;

/**
 * Told when an asynchronous deleteRights operation has finished, with its result.
 */
public interface DeleteRightsAsyncCallback {
    void deleteRightsCompleted(DeleteRightsAsyncResult result);

    class DeleteRightsAsyncResult {
        public CustodianError mCustodianError;
        public Custodian.CustodianComponent mCustodianComponent;
    }
}
