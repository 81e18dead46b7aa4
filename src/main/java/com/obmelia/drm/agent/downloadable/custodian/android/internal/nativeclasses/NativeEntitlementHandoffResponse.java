package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

/**
 * The answer to an entitlement request, handed back to the native layer.
 */
public class NativeEntitlementHandoffResponse {
    private byte[] data;

    public byte[] getEntitlementResponseData() {
        return data;
    }

    public void setEntitlementResponseData(byte[] data) {
        this.data = data;
    }
}
