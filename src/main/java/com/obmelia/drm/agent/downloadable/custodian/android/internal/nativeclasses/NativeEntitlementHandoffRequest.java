/*
 * Holds one request from the native layer and converts its integer codes to enums when filled.
 * Values arrive only through initialize, so every getter returns null until it has run.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

import com.obmelia.drm.agent.downloadable.custodian.android.internal.DrmSystem;

/**
 * An entitlement request from the native layer: its type, key system, server URL and data.
 */
public class NativeEntitlementHandoffRequest {
    private EntitlementRequestType requestType;
    private DrmSystem keyType;
    private String url;
    private byte[] data;

    public void initialize(int requestType, int keyType, String url, byte[] data) {
        // The native side sends ordinals. A value outside either enum's range throws
        // ArrayIndexOutOfBoundsException, so both enum orders must match what the native layer
        // uses.
        this.requestType = EntitlementRequestType.values()[requestType];
        this.keyType = DrmSystem.values()[keyType];
        this.url = url;
        this.data = data;
    }

    public EntitlementRequestType getEntitlementRequestType() {
        return requestType;
    }

    public DrmSystem getKeyType() {
        return keyType;
    }

    public String getURL() {
        return url;
    }

    public byte[] getEntitlementRequestData() {
        return data;
    }
}
