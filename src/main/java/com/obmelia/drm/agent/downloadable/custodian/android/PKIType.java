package com.obmelia.drm.agent.downloadable.custodian.android;

/**
 * Kinds of PKI data a DRM technology needs; the ordinal is what the native layer receives.
 */
public enum PKIType {
    PLAYREADY_MODEL_CERTIFICATE, PLAYREADY_MODEL_PRIVATE_KEY, WIDEVINE_KEY_BOX
}
