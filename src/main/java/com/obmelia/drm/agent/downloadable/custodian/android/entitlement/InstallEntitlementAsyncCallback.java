package com.obmelia.drm.agent.downloadable.custodian.android.entitlement;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;

/**
 * Told when an asynchronous installEntitlement operation has finished, with its result.
 */
public interface InstallEntitlementAsyncCallback {
    void installEntitlementCompleted(InstallEntitlementAsyncResult result);

    class InstallEntitlementAsyncResult {
        public CustodianError mCustodianError;
    }
}
