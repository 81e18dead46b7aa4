package com.obmelia.drm.agent.downloadable.custodian.android.entitlement;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;

/**
 * Told when device provisioning has finished.
 */
public interface ProvisioningAsyncCallback {
    void provisioningCompleted(CustodianError error);
}
