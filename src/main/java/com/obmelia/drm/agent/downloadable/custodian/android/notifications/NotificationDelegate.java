package com.obmelia.drm.agent.downloadable.custodian.android.notifications;

import com.obmelia.drm.agent.downloadable.custodian.android.Custodian;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;

/**
 * Told when a rights acquisition or a media decryption has finished, with its result.
 */
public interface NotificationDelegate {
    void finishedAcquireRightsOperation(Custodian.CustodianComponent component, CustodianError error);

    void finishedMediaDecryption(Custodian.CustodianComponent component, CustodianError error);
}
