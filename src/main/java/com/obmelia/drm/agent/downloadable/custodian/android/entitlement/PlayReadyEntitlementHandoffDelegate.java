/*
 * Declares the two PlayReady exchanges the agent hands to the application. Each takes the
 * component, a request to send and a response to fill, and returns a CustodianError for the
 * outcome.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.entitlement;

import com.obmelia.drm.agent.downloadable.custodian.android.Custodian;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;

/**
 * Carries PlayReady licence requests to the licence server and its answers back.
 */
public interface PlayReadyEntitlementHandoffDelegate extends EntitlementHandoffDelegate {
    CustodianError acquireRights(Custodian.CustodianComponent component, EntitlementRequest request, EntitlementResponse response);

    /**
     * Same request, response and result contract as acquireRights. The default implementation
     * posts both in the same way.
     */
    CustodianError acquireRootLicense(Custodian.CustodianComponent component, EntitlementRequest request, EntitlementResponse response);
}
