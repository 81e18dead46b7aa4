package com.obmelia.drm.agent.downloadable.custodian.android.entitlement;

/**
 * Told when device provisioning has finished.
 */
public interface ProvisioningAsyncCallback {
}
