package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

/**
 * What an entitlement request asks for; the ordinal is what the native layer uses.
 */
public enum EntitlementRequestType {
    PLAYREADY_ACQUIRE_LICENSE, PLAYREADY_GET_SECURE_CLOCK, PLAYREADY_UPDATE_REVOCATION_DATA,
    PLAYREADY_ACQUIRE_ROOT_LICENSE, PLAYREADY_WEB_INITIATOR, WIDEVINE_ACQUIRE_LICENSE, WIDEVINE_REMOVE_LICENSE,
    WIDEVINE_GET_SERVER_CERTIFICATE, WIDEVINE_GET_DEVICE_CERTIFICATE
}
