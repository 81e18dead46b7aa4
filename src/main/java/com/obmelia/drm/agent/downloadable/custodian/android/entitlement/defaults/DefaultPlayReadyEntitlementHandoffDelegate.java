/*
 * Gives default PlayReady delegates that pass both exchanges to EntitlementTransport with a SOAP
 * XML content type. A non-empty 200 body becomes the response, and any failure becomes a returned
 * CustodianError rather than an exception.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.entitlement.defaults;

import com.obmelia.drm.agent.downloadable.custodian.android.Custodian;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementRequest;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementResponse;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.PlayReadyEntitlementHandoffDelegate;

/**
 * Posts PlayReady licence challenges to the licence acquisition URL.
 */
public class DefaultPlayReadyEntitlementHandoffDelegate implements PlayReadyEntitlementHandoffDelegate {
    /**
     * Sent as Content-Type only on POSTs; a request without data goes out as a GET without this
     * header.
     */
    private static final String SOAP = "text/xml; charset=utf-8";

    @Override
    public CustodianError acquireRights(Custodian.CustodianComponent component, EntitlementRequest request, EntitlementResponse response) {
        return EntitlementTransport.send(request, response, SOAP);
    }

    /**
     * Root licence requests use the same transport and content type as licence requests.
     */
    @Override
    public CustodianError acquireRootLicense(Custodian.CustodianComponent component, EntitlementRequest request, EntitlementResponse response) {
        return EntitlementTransport.send(request, response, SOAP);
    }
}
