package com.obmelia.drm.agent.downloadable.custodian.android;

/**
 * The state of the rights to a content; the native layer reports the ordinal.
 */
public enum RightsStatus {
    NO_RIGHTS, VALID, EXPIRED, NOT_YET_VALID
}
