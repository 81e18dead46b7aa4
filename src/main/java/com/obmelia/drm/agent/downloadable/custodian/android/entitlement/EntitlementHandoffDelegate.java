package com.obmelia.drm.agent.downloadable.custodian.android.entitlement;

/**
 * Declares no methods. It serves only as the type passed to addEntitlementHandoffDelegate.
 */
public interface EntitlementHandoffDelegate {
}
