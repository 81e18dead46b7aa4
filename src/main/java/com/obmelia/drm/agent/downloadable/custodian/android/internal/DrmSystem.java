package com.obmelia.drm.agent.downloadable.custodian.android.internal;

/**
 * The key system an entitlement request is for; the ordinal is what the native layer uses.
 */
public enum DrmSystem {
    PLAYREADY, WIDEVINE, AES_128_KEY_URL
}
