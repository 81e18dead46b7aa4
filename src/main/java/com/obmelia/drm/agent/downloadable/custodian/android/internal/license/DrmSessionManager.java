package com.obmelia.drm.agent.downloadable.custodian.android.internal.license;

import com.obmelia.drm.agent.downloadable.custodian.android.ContentInfo;

/**
 * DRM session manager is responsible for managing DRM sessions
 * based on the DRM being used.
 */
public interface DrmSessionManager {

    /**
     * Closes the DRM session manager, also closing all sessions / keys that have been opened.
     */
    void close();

    /**
     * Opens a new session for the given key ID, unless a session for the key already exists.
     * This does not acquire any rights for it. The {@link #acquireRights} method
     * should be called in order to retrieve a license to play the content.
     * @param keyId the key ID to add to the newly opened session
     */
    void addKey(byte[] keyId);

    /**
     * Returns extended rights status information.
     *
     * @param keyId the key ID to get extended rights status on
     * @return the content info
     */
    ContentInfo getContentInfo(byte[] keyId);

    /**
     * Returns <code>true</code> if the content with the given key ID is
     * valid, <code>false</code> otherwise
     * @param keyId the key ID to check rights for
     * @return <code>true</code> if rights are valid, <code>false</code> otherwise
     */
    boolean hasRights(byte[] keyId);

    /**
     * Returns the ID of the master session.
     */
    byte[] getMasterSession();


    /**
     * Acquires rights for the given key ID. A stored license is restored if available,
     * otherwise a license is requested from the license server.
     * @param keyId the key ID to acquire rights for
     */
    void acquireRights(byte[] keyId);

    /**
     * Renews the license for the given key ID. In NativeDrmSessionManager this releases the stored
     * license and leaves a fresh session for the key.
     */
    void renewLicense(byte[] keyId);
}
