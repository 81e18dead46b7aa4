package com.obmelia.drm.agent.downloadable.custodian.android.entitlement;

/**
 * Kinds of entitlement payload; the ordinal is what the native layer receives.
 */
public enum PayloadType {
    PLAYREADY_WEB_INITIATOR
}
