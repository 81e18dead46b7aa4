package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

/**
 * The rights acquired for a key: RightsStatus ordinal and end time (epoch ms, 0 for none).
 */
public class NativeMediaDRMAcquireRightsResponse {
}
