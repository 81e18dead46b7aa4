/*
 * Gives the default AES-128 key fetch. The request goes through the shared HTTP transport
 * unchanged: a binary POST when it carries data, a plain GET when it does not.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.entitlement.defaults;

import com.obmelia.drm.agent.downloadable.custodian.android.Custodian;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.AES128EntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementRequest;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementResponse;

/**
 * Fetches an AES-128 key from its key URL.
 */
public class DefaultAES128EntitlementHandoffDelegate implements AES128EntitlementHandoffDelegate {
    @Override
    public CustodianError acquireKey(Custodian.CustodianComponent component, EntitlementRequest request, EntitlementResponse response) {
        // The key arrives as raw bytes, so the body is stored as is. A non-200 status or an empty
        // body comes back as LICENSE_ERROR.
        return EntitlementTransport.send(request, response, "application/octet-stream");
    }
}
