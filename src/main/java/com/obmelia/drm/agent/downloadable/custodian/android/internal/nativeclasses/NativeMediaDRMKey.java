package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

import com.obmelia.drm.agent.downloadable.custodian.android.DRMTechnology;

/**
 * A content key (technology and key material) the native layer needs rights for.
 */
public class NativeMediaDRMKey {
    private final DRMTechnology technology;
    private final byte[] keyMaterial;

    public NativeMediaDRMKey(int technology, byte[] keyMaterial) {
        this.technology = DRMTechnology.values()[technology];
        this.keyMaterial = keyMaterial;
    }

    public DRMTechnology getDRMTechnology() {
        return technology;
    }

    public byte[] getKeyMaterial() {
        return keyMaterial;
    }
}
