/*
 * Declares the four Widevine exchanges the agent hands to the application. Each takes the
 * component, a request to send and a response to fill, and returns a CustodianError for the
 * outcome instead of throwing.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.entitlement;

import com.obmelia.drm.agent.downloadable.custodian.android.Custodian;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;

/**
 * Carries Widevine licence and certificate requests to the licence server and its answers back.
 */
public interface WidevineEntitlementHandoffDelegate extends EntitlementHandoffDelegate {
    CustodianError acquireRights(Custodian.CustodianComponent component, EntitlementRequest request, EntitlementResponse response);

    /**
     * Removing rights is also a server round trip with the same request and response contract, so
     * it can fail like any other exchange.
     */
    CustodianError deleteRights(Custodian.CustodianComponent component, EntitlementRequest request, EntitlementResponse response);

    CustodianError obtainServerCertificate(Custodian.CustodianComponent component, EntitlementRequest request, EntitlementResponse response);

    CustodianError obtainClientCertificate(Custodian.CustodianComponent component, EntitlementRequest request, EntitlementResponse response);
}
