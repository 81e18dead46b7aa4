package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

import com.obmelia.drm.agent.downloadable.custodian.android.DRMTechnology;

/**
 * The native layer asks for a MediaDrm session of a technology.
 */
public class NativeMediaDRMRetrieveSessionRequest {
    private final DRMTechnology technology;

    public NativeMediaDRMRetrieveSessionRequest(int technology) {
        this.technology = DRMTechnology.values()[technology];
    }

    public DRMTechnology getDRMTechnology() {
        return technology;
    }
}
