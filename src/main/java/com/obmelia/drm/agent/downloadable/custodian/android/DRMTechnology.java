/*
 * Lists the DRM technologies that setDRMTechnologyPreference can rank.
 */
package com.obmelia.drm.agent.downloadable.custodian.android;

public enum DRMTechnology {
    PLAYREADY, WIDEVINE, PLAYREADY_NATIVE, WIDEVINE_NATIVE, HLS_AES_128_CBC
}
