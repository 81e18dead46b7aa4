/*
 * Stand-in for the DRM agent's native library (libcustodian-player-android, not available) behind
 * CustodianContextDelegate and StaticCustodianContextDelegate. It keeps the agent's initialisation
 * and contexts, and builds licence requests that go out through the app's entitlement delegate
 * to the licence server. The checks stay in force: it holds no vendor keys, so it can verify no
 * licence or entitlement an answer brings; rights are never valid and time is never trusted by
 * itself.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal;

import android.text.TextUtils;
import android.view.SurfaceView;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.DRMTechnology;
import com.obmelia.drm.agent.downloadable.custodian.android.RightsStatus;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementOptions;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.EntitlementRequestType;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeContentInfo;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeCustodianKey;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeDeviceResult;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeEntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeEntitlementHandoffRequest;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeEntitlementHandoffResponse;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeLogCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeMediaDRMSessionDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeNotificationDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeVersionInfo;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class CustodianNative {
    static final String LIBRARY = "custodian-player-android";

    private static final class ContextState {
        int[] technologies;
        NativeEntitlementHandoffDelegate entitlementDelegate;
        NativeNotificationDelegate notificationDelegate;
        NativeMediaDRMSessionDelegate mediaDrmDelegate;
        EntitlementOptions options;
        boolean forcePersistent;
        SurfaceView view;
    }

    private static final Map<Long, ContextState> contexts = new HashMap<Long, ContextState>();
    private static final AtomicLong nextPointer = new AtomicLong(1);
    private static String deviceId;
    private static int[] enabledTechnologies;
    private static int logLevel;
    private static NativeLogCallback logCallback;

    private CustodianNative() {
    }

    /** Stands in for System.loadLibrary: only this library (and the integrity one) is here. */
    static void load(String name) {
        // Nothing is loaded here, unlike System.loadLibrary, which links the named native library.
        // This only compares the name and throws UnsatisfiedLinkError for any name other than
        // these two, so the calls that follow run the Java methods of this class.
        if (!LIBRARY.equals(name) && !"dasl-android".equals(name)) {
            throw new UnsatisfiedLinkError("no " + name + " here");
        }
    }

    static void getVersionInfo(NativeVersionInfo info) {
        info.mCoreAPIVersion = "stand-in";
        info.mCoreAPIBuildRevision = "0";
        info.mCoreAPIBuildDate = "";
    }

    /** The activation data must carry a body after its header, the device an identifier. */
    static synchronized int initialize(String dataDir, String nativeLibDir, String uniqueDeviceID, int[] technologies,
            byte[] activationData, int[] pkiTypes, byte[][] pkiData) {
        if (activationData == null || activationData.length <= 4) {
            return CustodianError.DATA_PARSING_ERROR.getErrorCode();
        }
        if (TextUtils.isEmpty(uniqueDeviceID) || technologies == null || technologies.length == 0) {
            return CustodianError.INVALID_ARGUMENT.getErrorCode();
        }
        if (pkiTypes != null && (pkiData == null || pkiData.length != pkiTypes.length)) {
            return CustodianError.INVALID_ARGUMENT.getErrorCode();
        }
        deviceId = uniqueDeviceID;
        enabledTechnologies = technologies.clone();
        return CustodianError.SUCCESS.getErrorCode();
    }

    /** 0 until the agent is initialised. */
    static synchronized long openContext(String nativeLibDir, int[] technologies) {
        if (deviceId == null) {
            return 0L;
        }
        ContextState state = new ContextState();
        state.technologies = technologies;
        long pointer = nextPointer.getAndIncrement();
        contexts.put(pointer, state);
        return pointer;
    }

    static synchronized void release(long pointer) {
        contexts.remove(pointer);
    }

    static synchronized int getDeviceStatus(long pointer, NativeDeviceResult result) {
        if (!contexts.containsKey(pointer)) {
            return CustodianError.INVALID_STATE.getErrorCode();
        }
        result.mStatusFlags = 0;
        return CustodianError.SUCCESS.getErrorCode();
    }

    static synchronized boolean isDRMTechnologyEnabled(int technology) {
        if (enabledTechnologies == null) {
            return false;
        }
        for (int enabled : enabledTechnologies) {
            if (enabled == technology) {
                return true;
            }
        }
        return false;
    }

    /** Keys come from content this engine has opened; it opens none. */
    static NativeCustodianKey[] retrieveCustodianKeys(long pointer) {
        return new NativeCustodianKey[0];
    }

    /** Asks the licence server for a licence; no answer can be verified here. */
    static int acquireRights(long pointer) {
        return sendToLicenceServer(pointer, false);
    }

    /** Widevine licences are released at the licence server; PlayReady ones are only local. */
    static int deleteRights(long pointer) {
        ContextState state = state(pointer);
        if (state == null) {
            return CustodianError.INVALID_STATE.getErrorCode();
        }
        if (!uses(state, DRMTechnology.WIDEVINE)) {
            return CustodianError.SUCCESS.getErrorCode();
        }
        return sendToLicenceServer(pointer, true);
    }

    static NativeContentInfo getContentInfo(long pointer) {
        ContextState state = state(pointer);
        if (state == null) {
            return null;
        }
        NativeContentInfo info = new NativeContentInfo();
        info._rightsStatus = RightsStatus.NO_RIGHTS.ordinal();
        info._licenseAcquisitionURL = licenceUrl(state, uses(state, DRMTechnology.WIDEVINE));
        return info;
    }

    static synchronized String getUniqueDeviceID() {
        return deviceId;
    }

    static void setEntitlementHandoffDelegate(long pointer, NativeEntitlementHandoffDelegate delegate) {
        ContextState state = state(pointer);
        if (state != null) {
            state.entitlementDelegate = delegate;
        }
    }

    static void setNotificationDelegate(long pointer, NativeNotificationDelegate delegate) {
        ContextState state = state(pointer);
        if (state != null) {
            state.notificationDelegate = delegate;
        }
    }

    static void setMediaDRMSessionDelegate(long pointer, NativeMediaDRMSessionDelegate delegate) {
        ContextState state = state(pointer);
        if (state != null) {
            state.mediaDrmDelegate = delegate;
        }
    }

    static void setEntitlementOptions(long pointer, EntitlementOptions options) {
        ContextState state = state(pointer);
        if (state != null) {
            state.options = options;
        }
    }

    static synchronized void setLogCallback(NativeLogCallback callback) {
        logCallback = callback;
    }

    static synchronized void setLogLevel(int level) {
        logLevel = level;
    }

    static void setDRMTechnologies(long pointer, int[] technologies) {
        ContextState state = state(pointer);
        if (state != null) {
            state.technologies = technologies;
        }
    }

    static void setForcePersistentSessions(long pointer, boolean persistent) {
        ContextState state = state(pointer);
        if (state != null) {
            state.forcePersistent = persistent;
        }
    }

    /** The pointer the player's DRM plug-in uses for this context. */
    static long getCustodianContextPointer(long pointer) {
        return state(pointer) == null ? 0L : pointer;
    }

    static void setView(long pointer, SurfaceView view) {
        ContextState state = state(pointer);
        if (state != null) {
            state.view = view;
        }
    }

    /** The view the context renders to, kept as setView keeps it. */
    static void configureView(long pointer, SurfaceView view) {
        setView(pointer, view);
    }

    static void stopAsyncTasks(long pointer) {
    }

    /** A web initiator names its licence server; the stand-in turns it into a licence request. */
    static int generateEntitlementRequest(long pointer, int payloadType, byte[] payload,
            NativeEntitlementHandoffRequest request) {
        if (payload == null || payload.length == 0) {
            return CustodianError.PAYLOAD_PARSING_ERROR.getErrorCode();
        }
        String initiator = new String(payload, StandardCharsets.UTF_8);
        int start = initiator.indexOf("<LA_URL>");
        int end = initiator.indexOf("</LA_URL>");
        if (start < 0 || end < start) {
            return CustodianError.PAYLOAD_PARSING_ERROR.getErrorCode();
        }
        request.initialize(EntitlementRequestType.PLAYREADY_ACQUIRE_LICENSE.ordinal(), DrmSystem.PLAYREADY.ordinal(),
                initiator.substring(start + "<LA_URL>".length(), end).trim(), challenge(false));
        return CustodianError.SUCCESS.getErrorCode();
    }

    /** An entitlement answer must be verified with keys this stand-in does not have. */
    static int installEntitlementResponse(long pointer, int payloadType, byte[] payload) {
        return CustodianError.LICENSE_ERROR.getErrorCode();
    }

    static int resetLicenseStore() {
        return CustodianError.SUCCESS.getErrorCode();
    }

    /** Trusted time comes from a secure clock answer this stand-in cannot verify. */
    static int isTimeTrusted(long pointer) {
        return CustodianError.UNTRUSTED_TIME.getErrorCode();
    }

    private static int sendToLicenceServer(long pointer, boolean release) {
        ContextState state = state(pointer);
        if (state == null) {
            return CustodianError.INVALID_STATE.getErrorCode();
        }
        if (state.entitlementDelegate == null) {
            return CustodianError.MISSING_DELEGATE.getErrorCode();
        }
        boolean widevine = uses(state, DRMTechnology.WIDEVINE);
        String url = licenceUrl(state, widevine);
        if (TextUtils.isEmpty(url)) {
            return CustodianError.NOT_FOUND.getErrorCode();
        }
        EntitlementRequestType type = widevine
                ? (release ? EntitlementRequestType.WIDEVINE_REMOVE_LICENSE : EntitlementRequestType.WIDEVINE_ACQUIRE_LICENSE)
                : EntitlementRequestType.PLAYREADY_ACQUIRE_LICENSE;
        NativeEntitlementHandoffRequest request = new NativeEntitlementHandoffRequest();
        request.initialize(type.ordinal(), (widevine ? DrmSystem.WIDEVINE : DrmSystem.PLAYREADY).ordinal(), url,
                challenge(release));
        NativeEntitlementHandoffResponse response = new NativeEntitlementHandoffResponse();
        int status = state.entitlementDelegate.transportEntitlement(request, response);
        if (status != CustodianError.SUCCESS.getErrorCode()) {
            return status;
        }
        // An answer arrived, but a licence can only be checked with the vendor's keys.
        return release ? CustodianError.SUCCESS.getErrorCode() : CustodianError.LICENSE_ERROR.getErrorCode();
    }

    private static byte[] challenge(boolean release) {
        String text = "<Challenge><Device>" + deviceId + "</Device><Action>" + (release ? "release" : "acquire")
                + "</Action></Challenge>";
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String licenceUrl(ContextState state, boolean widevine) {
        if (state.options == null) {
            return null;
        }
        return widevine ? state.options.getWidevineServerURL() : state.options.getPlayReadyLicenseAcquisitionURL();
    }

    private static boolean uses(ContextState state, DRMTechnology technology) {
        if (state.technologies != null) {
            for (int t : state.technologies) {
                if (t == technology.ordinal() || t == DRMTechnology.WIDEVINE_NATIVE.ordinal() && technology == DRMTechnology.WIDEVINE) {
                    return true;
                }
            }
        }
        return false;
    }

    private static synchronized ContextState state(long pointer) {
        return contexts.get(pointer);
    }
}
