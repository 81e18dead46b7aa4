package com.obmelia.drm.agent.downloadable.custodian.android.internal.license;

import android.media.MediaDrm;

import java.util.UUID;

/**
 * Answers a MediaDrm session's provisioning and key requests, or null when they fail.
 */
public interface DRMCallback {
    byte[] getProvisionResponse(UUID schemeUuid, MediaDrm.ProvisionRequest request);

    byte[] getKeyResponse(UUID schemeUuid, MediaDrm.KeyRequest request);
}
