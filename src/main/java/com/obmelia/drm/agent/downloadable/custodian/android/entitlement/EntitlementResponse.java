/*
 * Carries the response bytes for an entitlement. The data starts unset and is supplied afterwards
 * through the setter, which refuses null.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.entitlement;

/**
 * Response received from server after an Entitlement Request
 */
public class EntitlementResponse {

    // -----------------------------------------------------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------------------------------------------------

    private byte[] _entitlementResponseData;

    // -----------------------------------------------------------------------------------------------------------------
    // Methods
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * @return the entitlement response data retrieved from DRM system
     */
    public byte[] getEntitlementResponseData() {
        // Returns null until setEntitlementResponseData has been called.
        return _entitlementResponseData;
    }

    public void setEntitlementResponseData(byte[] entitlementResponseData) {
        // Rejects null with a NullPointerException naming the parameter, so once the data is set
        // it can never go back to null.
        if (entitlementResponseData == null) {
            throw new NullPointerException("entitlementResponseData");
        }
        // Keeps a reference to the caller's array without copying it.
        _entitlementResponseData = entitlementResponseData;
    }
}
