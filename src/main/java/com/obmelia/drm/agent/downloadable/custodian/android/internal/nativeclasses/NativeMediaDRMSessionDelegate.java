/*
 * Bridges native DRM requests to per-technology session managers and returns CustodianError codes
 * as ints instead of throwing, except in getContentInfo. Most public operations first check that
 * the technology is one of the two native kinds present in the capability map. They then obtain a
 * Widevine or PlayReady manager through getOrCreateDRMSessionManager and hand it the key material.
 * The two managers are shared across calls: each is created on first use or injected beforehand
 * through the package-private setters, and release closes both. Results travel back through the
 * mutable response objects the caller passes in.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obmelia.drm.agent.downloadable.custodian.android.ContentInfo;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.DRMTechnology;
import com.obmelia.drm.agent.downloadable.custodian.android.RightsStatus;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementOptions;
import com.obmelia.drm.agent.downloadable.custodian.android.exceptions.CustodianException;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.license.DRMCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.license.DrmSessionManager;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.license.NativeDrmSessionManager;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.license.LicenceStore;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.Preconditions;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.DrmCapability;

import java.util.Map;

public class NativeMediaDRMSessionDelegate {

    private static final String TAG = "NativeMediaDRMSessionDelegate";

    private DrmSessionManager _playReadtDRMSessionManager;
    private DrmSessionManager _widevineDRMSessionManager;

    /**
     * Technologies present as keys here are the only ones isSupported accepts; the values are not
     * read in this class.
     */
    private final Map<DRMTechnology, DrmCapability > _drmCapabilities;
    private final NativeDrmSessionManager.SessionToken _eventListener;
    private final Handler _eventHandler;
    private final Looper _looper;
    private final DRMCallback _drmCallback;
    private final com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementOptions _entitlementOptions;
    private final android.content.Context _applicationContext;

    /**
     * Read only when the Widevine manager is first created, so changing it afterwards does not
     * affect a manager that already exists.
     */
    private boolean _usePersistentSessions;

    public NativeMediaDRMSessionDelegate(NativeDrmSessionManager.SessionToken sessionEventListener,
            Handler eventHandler,
            Looper looper,
            DRMCallback drmCallback,
            final Map<DRMTechnology, DrmCapability> drmCapabilities,
            final com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementOptions entitlementOptions,
            final android.content.Context applicationContext) {

        _eventListener = sessionEventListener;
        _eventHandler = eventHandler;
        _looper = looper;
        _drmCallback = drmCallback;
        _drmCapabilities = drmCapabilities;
        _entitlementOptions = entitlementOptions;
        _applicationContext = applicationContext;
    }

    /**
     * Installs a PlayReady manager ahead of first use; once set, getOrCreateDRMSessionManager
     * returns it instead of building a NativeDrmSessionManager.
     */
    void setPlayReadtDRMSessionManager(final DrmSessionManager playReadyDrmSessionManager) {
        _playReadtDRMSessionManager = playReadyDrmSessionManager;
    }

    void setWidevineDRMSessionManager(final DrmSessionManager widevineDrmSessionManager) {
        _widevineDRMSessionManager = widevineDrmSessionManager;
    }

    public void setUsePersistentSessions(final boolean usePersistentSessions) {
        _usePersistentSessions = usePersistentSessions;
    }

    public void ensureProvisioning(final DRMTechnology drmTechnology) {

    }

    public void setEntitlementOptions(final com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementOptions entitlementOptions) {
    }

    /**
     * On success, stores the technology's master session bytes in response._mediaDRMSessionId and
     * returns SUCCESS. An unsupported technology gives INVALID_STATE, and any exception gives
     * GENERAL_DRM_ERROR; in both cases the response field is left untouched.
     */
    public int retrieveMediaDRMSession(NativeMediaDRMRetrieveSessionRequest request,
                                             NativeMediaDRMRetrieveSessionResponse response) {
        CustodianError error = CustodianError.SUCCESS;

        // isSupported runs outside the try, so a null technology throws from its switch straight
        // to the caller.
        if (!isSupported(request.getDRMTechnology())) {
            error = CustodianError.INVALID_STATE;
        } else {
            try {
                new StringBuilder("Retrieving MediaDRM session for: ")
                        .append(request.getDRMTechnology());

                final DrmSessionManager drmManager = getOrCreateDRMSessionManager(request.getDRMTechnology());
                final byte[] drmSession = drmManager.getMasterSession();

                response._mediaDRMSessionId = drmSession;
            } catch (Exception e) {
                new StringBuilder("Error retrieving media session: ")
                        .append(e.getMessage());
                error = CustodianError.GENERAL_DRM_ERROR;
            }
        }
        return error.getErrorCode();
    }

    /**
     * Builds at most one manager per technology and reuses it on later calls. Widevine gets a
     * LicenceStore only when persistent sessions were enabled before its creation, and a PlayReady
     * manager built here gets none. The default branch throws INVALID_ARGUMENT, but the public
     * callers filter through isSupported first, which passes only these two technologies.
     */
    private DrmSessionManager getOrCreateDRMSessionManager(final DRMTechnology technology) {

        DrmSessionManager result;

        switch(technology) {

            case WIDEVINE_NATIVE:
                if (_widevineDRMSessionManager == null) {
                    _widevineDRMSessionManager = new NativeDrmSessionManager(
                            DrmCapability.WIDEVINE_UUID,
                            _usePersistentSessions ? new LicenceStore(_applicationContext) : null,
                            _drmCallback
                    );
                }
                result = _widevineDRMSessionManager;
                break;
            case PLAYREADY_NATIVE:
                if (_playReadtDRMSessionManager == null) {
                    _playReadtDRMSessionManager = new NativeDrmSessionManager(
                            DrmCapability.PLAYREADY_UUID,
                            null,
                            _drmCallback
                    );
                }
                result = _playReadtDRMSessionManager;
                break;
            default:
                throw new CustodianException("Unsupported DRM technology: " + technology, CustodianError.INVALID_ARGUMENT);
        }

        Preconditions.check(result != null);

        return result;
    }

    /**
     * Registers the key with the manager, then requests a licence only if hasRights reports none,
     * so repeated calls for an already licensed key do not fetch again. Any exception, including
     * one raised while creating the manager, is reported as NO_RIGHTS.
     */
    public int acquireRightsForKey(NativeMediaDRMKey key,
                                   NativeMediaDRMAcquireRightsResponse response) {
        CustodianError error = CustodianError.SUCCESS;

        if (!isSupported(key.getDRMTechnology())) {

            error = CustodianError.INVALID_STATE;
        } else {
            try {
                final DrmSessionManager drmManager = getOrCreateDRMSessionManager(key.getDRMTechnology());
                drmManager.addKey(key.getKeyMaterial());

                //acquire rights only when the key has none yet
                if (!drmManager.hasRights(key.getKeyMaterial())) {
                    drmManager.acquireRights(key.getKeyMaterial());
                }

            } catch (Exception e) {
                new StringBuilder("Error occurred while acquiring rights for key: ")
                        .append(e.getMessage());
                error = CustodianError.NO_RIGHTS;
            }
        }
        return error.getErrorCode();
    }

    /**
     * Passes the key material to the manager's renewLicense. A CustodianException from that call
     * returns its own error code. Any other exception, including a CustodianException thrown while
     * creating the manager, is caught by the outer block and maps to GENERAL_DRM_ERROR.
     */
    public int deleteRightsForKey(NativeMediaDRMKey key) {
        CustodianError error = CustodianError.SUCCESS;

        if (!isSupported(key.getDRMTechnology())) {

            error = CustodianError.INVALID_STATE;
        } else {
            try {
                final DrmSessionManager drmManager = getOrCreateDRMSessionManager(key.getDRMTechnology());
                try {
                    drmManager.renewLicense(key.getKeyMaterial());
                } catch (CustodianException e) {
                    new StringBuilder("Error while deleting rights with session manager: ")
                            .append(e.getMessage());
                    error = e.getCustodianError();
                }
            } catch (Exception e) {
                new StringBuilder("Error occurred while deleting rights for key: ")
                        .append(e.getMessage());
                //General DRM error
                error = CustodianError.GENERAL_DRM_ERROR;
            }
        }
        return error.getErrorCode();
    }

    /**
     * Defaults to NO_RIGHTS and upgrades to SUCCESS only when the manager reports VALID, so every
     * other rights status reads as NO_RIGHTS on the native side. Unlike the other operations there
     * is no try here, so exceptions from creating the manager, addKey or getContentInfo reach the
     * caller.
     */
    public int getContentInfo(NativeMediaDRMKey key, NativeContentInfo response) {
        CustodianError error = CustodianError.NO_RIGHTS;

        // Preset so that every path except the VALID one reports NO_RIGHTS; _rightsEndTime is
        // written only on the VALID path and otherwise keeps whatever the caller put there.
        response._rightsStatus = RightsStatus.NO_RIGHTS.ordinal();

        new StringBuilder("Evaluating rights for ").append(key.getDRMTechnology());

        if (!isSupported(key.getDRMTechnology())) {
            new StringBuilder()
                    .append(key.getDRMTechnology())
                    .append(" is not supported");
            error = CustodianError.INVALID_STATE;
        } else {
            final DrmSessionManager drmManager = getOrCreateDRMSessionManager(key.getDRMTechnology());
            // The key is registered before querying, the same order acquireRightsForKey uses.
            drmManager.addKey(key.getKeyMaterial());

            ContentInfo retrievedInfo = drmManager.getContentInfo(key.getKeyMaterial());

            new StringBuilder("Retrieved DRM content info: ").append(retrievedInfo);

            if (retrievedInfo.mRightsStatus == RightsStatus.VALID) {
                error = CustodianError.SUCCESS;
                response._rightsStatus = RightsStatus.VALID.ordinal();
                // A missing end time is sent as 0, otherwise its getTime value. For example, VALID
                // with a null end time yields status VALID, end time 0 and a SUCCESS return.
                response._rightsEndTime = (retrievedInfo.mRightsEndTime == null ? 0 : retrievedInfo.mRightsEndTime.getTime());
            }

            new StringBuilder("Retrieved rights for ")
                    .append(key.getDRMTechnology())
                    .append(" : ")
                    .append(error);
        }

        return error.getErrorCode();
    }

    /**
     * A technology counts as supported only if it is one of the two native kinds and also appears
     * in the capability map; any other technology is rejected even if it is a key in the map.
     */
    private boolean isSupported(final DRMTechnology drmTechnology) {

        boolean result = false;

        switch(drmTechnology) {
            case WIDEVINE_NATIVE:
            case PLAYREADY_NATIVE:
                result = _drmCapabilities.containsKey(drmTechnology);
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Closes whichever managers exist, whether created lazily or injected through the setters; a
     * manager that was never set or created is skipped.
     */
    public void release() {
        if (_playReadtDRMSessionManager != null) {
            _playReadtDRMSessionManager.close();
        }

        if (_widevineDRMSessionManager != null) {
            _widevineDRMSessionManager.close();
        }
    }
}
