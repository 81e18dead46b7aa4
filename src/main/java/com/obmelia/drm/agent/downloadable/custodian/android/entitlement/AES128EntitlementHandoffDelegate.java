package com.obmelia.drm.agent.downloadable.custodian.android.entitlement;

import com.obmelia.drm.agent.downloadable.custodian.android.Custodian;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;

/**
 * Fetches the 16-byte key of an AES-128 encrypted HLS stream from its key URL.
 */
public interface AES128EntitlementHandoffDelegate extends EntitlementHandoffDelegate {
    CustodianError acquireKey(Custodian.CustodianComponent component, EntitlementRequest request, EntitlementResponse response);
}
