package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

/**
 * A content key the native layer holds: its DRM technology ordinal and key id.
 */
public class NativeCustodianKey {
}
