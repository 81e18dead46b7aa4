/*
 * Lets the session manager look up stored licenses by key ID and report acquired licenses and
 * renewed sessions.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.license;

public interface LicenseCallback {

    LicenseRecord findLicenseRecord(byte[] keyId);

    void onSessionRenewed(byte[] sessionId);

    void onLicenseAcquired(byte[] keyId, byte[] message);

    final class LicenseRecord {

        public byte[] sessionId;

        public byte[] keyId;
    }
}
