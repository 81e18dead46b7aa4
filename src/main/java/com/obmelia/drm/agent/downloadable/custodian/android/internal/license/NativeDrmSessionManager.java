/*
 * Manages MediaDrm sessions per content key: one lazily opened master session, which may provision
 * the device, plus one child session per key ID, kept in a map keyed by the key ID's hex string.
 * Rights checks query key status on the child session. When that status is empty, they restore
 * keys from a license record supplied by the LicenseCallback. acquireRights falls back to
 * releasing the old license and requesting a fresh one through the DRMCallback. Key-expiry events
 * from MediaDrm are posted to a dedicated handler thread, which recreates the expired key's
 * session and acquires rights again unless a license exchange on that entry is in progress.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.license;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.obmelia.drm.agent.downloadable.custodian.android.ContentInfo;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.RightsStatus;
import com.obmelia.drm.agent.downloadable.custodian.android.exceptions.CustodianException;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.license.LicenseCallback.LicenseRecord;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.ByteUtils;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.DrmCapability;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class NativeDrmSessionManager implements DrmSessionManager {

    /**
     * Keyed by ByteUtils.toHex of the key ID because byte arrays use identity equality in a
     * HashMap, so two arrays with equal contents would otherwise map to different entries.
     */
    private final Map<String, SessionEntry> childSessions = new HashMap<String, SessionEntry>();

    private final UUID drmUuid;
    private final LicenseCallback licenseCallback;
    private final DRMCallback provisioner;
    private final MediaDrm mediaDrm;
    /**
     * Null until ensureMasterSession opens it; a non-null value also marks that the handler thread
     * and event listeners are already set up.
     */
    private byte[] masterSessionId;
    /**
     * Created together with handlerThread in ensureMasterSession; SessionEventListener
     * dereferences it, which is why the listener is registered only after the handler exists.
     */
    private SessionHandler handler;

    private boolean eventsEnabled = true;
    /**
     * True exactly when a LicenseCallback was given; it selects offline keys, which can be stored
     * and restored, instead of streaming keys in acquireRights.
     */
    private boolean persistent;

    private HandlerThread handlerThread;

    /**
     * Passed as the optional parameters of each content key request in acquireRights.
     */
    private HashMap<String, String> optionalParams;


    /**
     * Creating the MediaDrm here means an unsupported UUID fails at construction with
     * NOT_IMPLEMENTED; any other failure while setting it up is reported with the same error code
     * and the cause attached.
     */
    public NativeDrmSessionManager(UUID drmUuid, LicenseCallback licenseCallback, DRMCallback provisioner) {
        this.drmUuid = drmUuid;
        this.licenseCallback = licenseCallback;
        this.persistent = this.licenseCallback != null;
        this.provisioner = provisioner;
        try {
            this.mediaDrm = new MediaDrm(drmUuid);

            String security_level = mediaDrm.getPropertyString("securityLevel");

            mediaDrm.setPropertyString("sessionSharing", "enable");

        } catch(UnsupportedSchemeException e) {

            throw new CustodianException("Unsupported DRM scheme: " + drmUuid, CustodianError.NOT_IMPLEMENTED);
        } catch(Exception e) {

            throw new CustodianException("Unable to fully initialize MediaDRM: " + e.getMessage(), CustodianError.NOT_IMPLEMENTED, e);
        }
    }

    /**
     * Only the first call does any work. The master session is opened with provisioning allowed,
     * so an unprovisioned device gets provisioned here, and child sessions opened later with
     * openSession(false) rely on that.
     */
    private void ensureMasterSession() {
        if(this.masterSessionId == null) {


            this.masterSessionId = openSession(true);

            this.handlerThread = new HandlerThread("INSIDE/NativeDRMSessionManager");
            this.handlerThread.start();
            this.handler = new SessionHandler(handlerThread.getLooper());

            final MediaDrm manager = mediaDrm;

            // Events are turned into messages for SessionHandler, so expiry handling runs on the
            // handler thread rather than inside the MediaDrm callback.
            manager.setOnEventListener(new SessionEventListener());

            // Expiration and key status listeners are only available from API level 23
            if(ByteUtils.sdkVersion >= 23) {
                manager.setOnExpirationUpdateListener(new MediaDrm.OnExpirationUpdateListener() {
                    @Override
                    public void onExpirationUpdate(MediaDrm md, byte[] sessionId, long expirationTime) {
                    }
                }, null);
                manager.setOnKeyStatusChangeListener(new MediaDrm.OnKeyStatusChangeListener() {
                    @Override
                    public void onKeyStatusChange(MediaDrm md, byte[] sessionId, List<MediaDrm.KeyStatus> keyInformation, boolean hasNewUsableKey) {
                    }
                }, null);
            }
        }
    }

    /**
     * Loops until a session opens. On NotProvisionedException with provisioning allowed, it
     * fetches a provision response through the DRMCallback, installs it, clears the flag and
     * retries. A further NotProvisionedException, or one when provisioning was not allowed,
     * becomes INVALID_STATE. A server denial maps to FEATURE_NOT_ALLOWED and ResourceBusyException
     * maps to INVALID_STATE.
     */
    private byte[] openSession(boolean provision) {
        for(;;) {
            try {
                final byte[] mid = this.mediaDrm.openSession();
                return mid;
            } catch(NotProvisionedException e) {

                if(!provision) {
                    throw new CustodianException("DRM should not require provisioning: " + e.getMessage(), CustodianError.INVALID_STATE, e);
                }


                final MediaDrm.ProvisionRequest request = this.mediaDrm.getProvisionRequest();

                final byte[] response = provisioner.getProvisionResponse(this.drmUuid, request);

                try {
                    this.mediaDrm.provideProvisionResponse(response);
                    // Clearing the flag limits the loop to a single provisioning attempt.
                    provision = false;
                } catch(DeniedByServerException e1) {

                    throw new CustodianException("Provisioned denied by server", CustodianError.FEATURE_NOT_ALLOWED);
                }

            } catch(ResourceBusyException e) {

                throw new CustodianException("Too many sessions opened: " + e.getMessage(), CustodianError.INVALID_STATE);
            }

        }
    }

    /**
     * Closes every child session first, then the master session if one was opened. The child map
     * is emptied so later lookups find no entries.
     */
    @Override
    public final void close() {


        if(!childSessions.isEmpty()) {
            for(Map.Entry<String, SessionEntry> e : childSessions.entrySet()) {

                // keysetId holds the MediaDrm session ID of the child session, whatever its name
                // suggests.
                closeSession(e.getValue().keysetId);

            }
        }

        childSessions.clear();

        if(this.masterSessionId != null) {

            closeSession(this.masterSessionId);

        }

        return;
    }

    private void closeSession(byte[] sessionToken) {

        mediaDrm.closeSession(sessionToken);


        return;
    }

    @Override
    public final byte[] getMasterSession() {
        ensureMasterSession();

        return this.masterSessionId;
    }


    /**
     * Does nothing when an entry for the key already exists, so repeated calls keep the existing
     * session and its loaded keys.
     */
    @Override
    public final void addKey(byte[] keyId) {

        final String keyIdHex = ByteUtils.toHex(keyId);

        SessionEntry entry = childSessions.get(keyIdHex);
        if(entry == null) {
            createSessionEntry(keyId);
        }

        return;
    }

    /**
     * Releases the keys loaded in the child session before closing it; a key ID with no entry is
     * ignored.
     */
    private void removeSessionEntry(byte[] keyId) {
        final String keyIdHex = ByteUtils.toHex(keyId);

        SessionEntry entry = childSessions.remove(keyIdHex);
        if(entry != null) {

            mediaDrm.removeKeys(entry.keysetId);

            closeSession(entry.keysetId);

        }

    }

    /**
     * Always starts from a fresh session, because any existing entry for the key is first removed,
     * its keys released and its session closed. The master session is ensured next, so the device
     * is provisioned before the child session is opened without provisioning.
     */
    private SessionEntry createSessionEntry(byte[] keyId) {

        removeSessionEntry(keyId);
        ensureMasterSession();

        byte[] sid = openSession(false);

        final String keyIdHex = ByteUtils.toHex(keyId);

        SessionEntry entry = new SessionEntry(keyId, sid);

        childSessions.put(keyIdHex, entry);

        return entry;
    }

    /**
     * Returns null for an unknown key unless create is true, in which case a new child session is
     * opened and stored.
     */
    private SessionEntry getSessionEntry(byte[] keyId, boolean create) {

        final String keyIdHex = ByteUtils.toHex(keyId);

        SessionEntry entry = childSessions.get(keyIdHex);
        if(entry == null) {
            if(create) {
                entry = createSessionEntry(keyId);
            }
        }

        return entry;
    }


    /**
     * Starts from NO_RIGHTS and leaves it that way when no session entry exists, so a key never
     * passed to addKey or acquireRights reports no rights. Any exception while querying or
     * restoring is swallowed, and the caller gets whatever status was set before the failure.
     */
    @Override
    public final ContentInfo getContentInfo(byte[] keyId) {

        ContentInfo contentInfo = new ContentInfo();
        contentInfo.mRightsStatus = RightsStatus.NO_RIGHTS;

        final SessionEntry entry = getSessionEntry(keyId, false);

        if(entry != null) {
            try {
                Map<String, String> keyStatus = null;
                try {

                    keyStatus = mediaDrm.queryKeyStatus(entry.keysetId);
                } catch(Exception e) {

                }
                // A failed or empty key status query means no keys are loaded in the session. In
                // that case the stored license, if there is one, is restored and the status is
                // queried again.
                if(keyStatus == null || keyStatus.isEmpty()) {

                    final LicenseRecord record = getLicenseRecord(keyId);
                    if(record != null) {


                        // Restore keys from the stored license
                        mediaDrm.restoreKeys(entry.keysetId, record.sessionId);

                        // If the restored keys still do not pass hasRights, the entry is replaced
                        // with a fresh session through createSessionEntry.
                        if(!hasRights(keyId)) {
                            createSessionEntry(keyId);
                        }

                        keyStatus = mediaDrm.queryKeyStatus(entry.keysetId);

                    }
                }

                // RightsHelper resets contentInfo and then fills its status and end time from the
                // key status map.
                RightsHelper.updateRights(drmUuid, keyStatus, contentInfo);

            } catch(Exception e) {

            }
        }

        return contentInfo;
    }

    /**
     * Follows the same lookup and restore path as getContentInfo but returns only the
     * RightsHelper.isValidRights verdict. A missing entry or any exception yields false.
     */
    @Override
    public final boolean hasRights(byte[] keyId) {

        boolean result = false;

        final SessionEntry entry = getSessionEntry(keyId, false);

        if(entry != null) {
            try {
                Map<String, String> keyStatus = null;
                try {

                    keyStatus = mediaDrm.queryKeyStatus(entry.keysetId);
                } catch(Exception e) {

                }
                if(keyStatus == null || keyStatus.isEmpty()) {

                    final LicenseRecord record = getLicenseRecord(keyId);
                    if(record != null) {


                        // Restore keys from the stored license
                        mediaDrm.restoreKeys(entry.keysetId, record.sessionId);

                        if(!hasRights(keyId)) {
                            createSessionEntry(keyId);
                        }

                        keyStatus = mediaDrm.queryKeyStatus(entry.keysetId);

                    }
                }

                result = RightsHelper.isValidRights(drmUuid, keyStatus);
            } catch(Exception e) {

            }
        }

        return result;
    }

    /**
     * Does nothing if hasRights already passes. Otherwise it first restores the stored license
     * record into the key's session. If that does not give valid rights, the old license is
     * released through renewLicense, a fresh session is created and a new license is requested.
     * With no record, it goes straight to requesting a new license.
     */
    @Override
    public final void acquireRights(byte[] keyId) {


        boolean noLicenseFound = false;

        // Check if keys have been restored already
        if(!hasRights(keyId)) {
            // create=true guarantees a non-null entry, opening a child session if the key was
            // never added.
            SessionEntry entry = getSessionEntry(keyId, true);

            final LicenseRecord record = getLicenseRecord(keyId);

            if(record != null) {

                // Start by restoring the keys, using existing license response
                // and a specific session per key
                mediaDrm.restoreKeys(entry.keysetId, record.sessionId);

                final boolean ready = hasRights(keyId);

                if(ready) {

                    noLicenseFound = false;
                } else {

                    // Need to renew license
                    renewLicense(keyId);

                    // Recreate session entry
                    entry = createSessionEntry(keyId);

                    // renewLicense already leaves a new session behind; recreating it again here
                    // closes that one and keeps entry pointing at the session now in the map,
                    // which the key request below uses.
                    noLicenseFound = true;
                }
            } else {
                noLicenseFound = true;
            }

            if(noLicenseFound) {

                byte[] keyRequestData;
                // For schemes that need scheme-specific data, the key ID is read as a buffer with
                // a 32-byte header, and only the data after the header goes into the key request.
                // Other schemes send the key ID bytes unchanged.
                if(DrmCapability.requiresSchemeSpecificData(this.drmUuid)) {

                    if(keyId == null || keyId.length < 32) {
                        throw new CustodianException("Invalid scheme data header", CustodianError.GENERAL_DRM_ERROR);
                    }

                    // For example, if bytes 28 to 31 are 00 00 01 00, the size is 256, so keyId
                    // must be at least 288 bytes long and bytes 32 to 287 are sent.
                    final int schemeDataSize = ((keyId[28] & 0xFF) << 24) + ((keyId[29] & 0xFF) << 16) + ((keyId[30] & 0xFF) << 8) + (keyId[31] & 0xFF);

                    // A byte 28 of 0x80 or more makes the shifted sum negative in int arithmetic,
                    // so that case is rejected here along with sizes that run past the end of the
                    // buffer.
                    if(schemeDataSize < 0 || schemeDataSize > keyId.length - 32) {
                        throw new CustodianException("Invalid scheme data size: " + schemeDataSize, CustodianError.GENERAL_DRM_ERROR);
                    }


                    // Bytes 28-31 hold the big-endian size of the scheme data following the 32-byte header
                    keyRequestData = Arrays.copyOfRange(keyId, 32, schemeDataSize + 32);
                } else {
                    keyRequestData = keyId;
                }

                try {
                    // Marking the entry in use makes the key-expiry handler skip it while the
                    // request and response are in flight; the finally block clears the flag on
                    // every path.
                    entry.inUse = true;

                    byte[] request = null;
                    try {
                        // Offline keys are requested when a LicenseCallback is present so the
                        // license can be stored and restored later; otherwise streaming keys are
                        // requested. The DRMCallback carries out the exchange with the server.
                        request = fetchLicense(mediaDrm.getKeyRequest(entry.keysetId, keyRequestData, "video/mp4", persistent ? MediaDrm.KEY_TYPE_OFFLINE : MediaDrm.KEY_TYPE_STREAMING, this.optionalParams));

                        // For offline keys MediaDrm returns a key set ID here, and the callback
                        // receives it. A null or empty result is not reported.
                        final byte[] response = mediaDrm.provideKeyResponse(entry.keysetId, request);

                        if(response != null && response.length > 0 && licenseCallback != null) {
                            licenseCallback.onLicenseAcquired(keyId, response);
                        }

                    } catch(DeniedByServerException e) {

                        throw new CustodianException("Server denied our license request: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
                    } catch(IllegalStateException e) {

                        throw new CustodianException("Unable to install license response: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
                    } finally {
                        entry.inUse = false;
                    }
                } catch(CustodianException e) {
                    throw e;
                } catch(Exception e) {

                    throw new CustodianException("Error while providing key response: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
                }
            }


        }
    }

    /**
     * Removes the key's current entry. If a stored record exists, it restores that record into a
     * new session, sends a release request for the stored key set ID through the DRMCallback and
     * reports the renewal to the LicenseCallback. A server denial or missing provisioning during
     * the release is ignored. With a record, the method always ends by creating a fresh session
     * for the key; without one, the key is left with no entry.
     */
    @Override
    public final void renewLicense(byte[] keyId) {


        SessionEntry entry = getSessionEntry(keyId, false);
        if(entry != null) {
            // entry.sessionId holds the key ID given to the SessionEntry constructor, so this
            // removes the entry by its key.
            removeSessionEntry(entry.sessionId);
        }

        // Check if there's a stored license
        final LicenseRecord record = getLicenseRecord(keyId);

        if(record != null) {

            try {
                entry = createSessionEntry(keyId);
                mediaDrm.restoreKeys(entry.keysetId, record.sessionId);

                entry.inUse = true;

                try {
                    // record.sessionId is used as the key set ID of the stored license: a release
                    // request is built for it, and the server's response is provided against the
                    // same ID.
                    byte[] request = fetchLicense(mediaDrm.getKeyRequest(record.sessionId, null, "video/mp4", MediaDrm.KEY_TYPE_RELEASE, null));

                    mediaDrm.provideKeyResponse(record.sessionId, request);
                    final byte[] sessionId = record.sessionId;


                    if(licenseCallback != null) {
                        licenseCallback.onSessionRenewed(sessionId);
                    }

                } catch(DeniedByServerException | NotProvisionedException e) {

                } finally {
                    entry.inUse = false;
                }
            } finally {

                // Recreate session, as a new session might be used
                // in next phases
                createSessionEntry(keyId);
            }
        }
    }

    /**
     * The DRMCallback sends the key request to the license server and returns the response bytes.
     */
    private byte[] fetchLicense(MediaDrm.KeyRequest request) {
        return provisioner.getKeyResponse(drmUuid, request);
    }

    /**
     * Without a LicenseCallback there is no stored license, so every restore path is skipped and
     * acquireRights requests a new license whenever hasRights fails.
     */
    private LicenseRecord getLicenseRecord(byte[] keyId) {
        return licenseCallback != null ? licenseCallback.findLicenseRecord(keyId) : null;
    }

    /**
     * Maps a MediaDrm session ID, as delivered in events, back to its entry with a linear scan
     * that compares contents. It returns the first match, or null when there is none.
     */
    private SessionEntry findSessionEntry(byte[] sessionId) {
        SessionEntry entryFound = null;
        for(SessionEntry entry : childSessions.values()) {
            if(Arrays.equals(sessionId, entry.keysetId)) {
                entryFound = entry;
                break;
            }
        }
        return entryFound;
    }

    /**
     * Forwards each MediaDrm event to SessionHandler as a Message whose what is the event type and
     * whose obj is a map holding the session ID, the extra value and the data.
     */
    private final class SessionEventListener implements MediaDrm.OnEventListener {
        @Override
        public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {

            final Message msg = handler.obtainMessage(event);

            HashMap<String, Object> message = new HashMap<String, Object>();
            message.put("SESSION-ID", sessionId);
            message.put("EXTRA", extra);
            message.put("DATA", data);

            msg.obj = message;
            msg.sendToTarget();
        }
    }

    /**
     * Runs on handlerThread and acts only on EVENT_KEY_EXPIRED; every other event type falls
     * through and is dropped.
     */
    private final class SessionHandler extends Handler {

        public SessionHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            final int event = msg.what;


            switch(event) {

                case MediaDrm.EVENT_KEY_EXPIRED:


                    final Map<String, Object> message = (Map<String, Object>) msg.obj;

                    // When events are disabled, expirations are ignored entirely.
                    if(!eventsEnabled) {

                        break;
                    }

                    final byte[] sessionId = (byte[]) message.get("SESSION-ID");
                    final byte[] data = (byte[]) message.get("DATA");

                        {
                            Object[] args = new Object[2];
                            args[0] = sessionId == null ? "N/A" : ByteUtils.toHex(sessionId);
                            args[1] = data == null ? "N/A" : ByteUtils.toHex(data);
                        }


                    // Events for sessions that are not in childSessions, such as the master
                    // session, are ignored.
                    final SessionEntry entry = findSessionEntry(sessionId);

                    // Session entry found and not currently acquiring rights
                    if(entry != null) {

                        // Skipped while acquireRights or renewLicense is exchanging a license on
                        // this session, so an expiry raised mid-exchange does not start a second
                        // acquisition.
                        if(!entry.inUse) {

                            final Iterator<SessionEntry> it = childSessions.values().iterator();

                            boolean match = false;

                            while(it.hasNext()) {

                                final SessionEntry s = it.next();

                                if(Arrays.equals(s.keysetId, sessionId)) {
                                    match = true;

                                    break;
                                }

                            }

                            if(match) {

                                final SessionEntry entry2 = findSessionEntry(sessionId);
                                if(entry2 != null) {
                                    // entry.sessionId holds the key ID, so the expired key gets a
                                    // fresh session and then a new acquisition, which tries any
                                    // stored license before asking the server.
                                    final byte[] keyId = entry.sessionId;

                                    // Recreate session
                                    createSessionEntry(keyId);

                                    // Acquire new rights
                                    acquireRights(keyId);
                                }

                            }
                        }
                    }

                    return;
            }

            return;
        }
    }

    /**
     * Links a key ID, held in the field named sessionId, to the MediaDrm session opened for it,
     * held in keysetId.
     */
    private final class SessionEntry {

        private final byte[] sessionId;

        private final byte[] keysetId;

        /**
         * True only while a license exchange is running on this session; the expiry handler reads
         * it.
         */
        private boolean inUse;

        public SessionEntry(byte[] sessionId, byte[] keysetId) {
            this.sessionId = sessionId;
            this.keysetId = keysetId;
        }
    }

    public interface SessionToken {

        void onDrmKeysLoaded();

        void onDrmSessionManagerError(Exception e);
    }
}
