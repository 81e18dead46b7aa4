/*
 * Gives default Widevine delegates in which all four exchanges go through EntitlementTransport as
 * binary payloads, so they differ only in which method the agent calls. Each returns SUCCESS with
 * the body stored, LICENSE_ERROR for a non-200 or empty answer, REMOTE_FETCH_ERROR when the
 * connection fails, or INVALID_ARGUMENT for a missing URL.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.entitlement.defaults;

import com.obmelia.drm.agent.downloadable.custodian.android.Custodian;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementRequest;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementResponse;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.WidevineEntitlementHandoffDelegate;

/**
 * Posts Widevine licence and certificate requests to the licence server.
 */
public class DefaultWidevineEntitlementHandoffDelegate implements WidevineEntitlementHandoffDelegate {
    /**
     * Widevine challenges, licences and certificates travel as opaque bytes, hence one binary type
     * for every POST.
     */
    private static final String BINARY = "application/octet-stream";

    @Override
    public CustodianError acquireRights(Custodian.CustodianComponent component, EntitlementRequest request, EntitlementResponse response) {
        return EntitlementTransport.send(request, response, BINARY);
    }

    @Override
    public CustodianError deleteRights(Custodian.CustodianComponent component, EntitlementRequest request, EntitlementResponse response) {
        return EntitlementTransport.send(request, response, BINARY);
    }

    @Override
    public CustodianError obtainServerCertificate(Custodian.CustodianComponent component, EntitlementRequest request, EntitlementResponse response) {
        // When the request carries no data this becomes a GET with no Content-Type header.
        return EntitlementTransport.send(request, response, BINARY);
    }

    @Override
    public CustodianError obtainClientCertificate(Custodian.CustodianComponent component, EntitlementRequest request, EntitlementResponse response) {
        return EntitlementTransport.send(request, response, BINARY);
    }
}
