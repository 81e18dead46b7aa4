/*
 * Connects a Java-side DRM agent to a native library. The static initializeCustodian validates
 * activation and PKI data, loads and initializes the native libraries, and each instance then
 * opens a native context addressed by contextPointer. Settings such as entitlement options,
 * handoff delegates, the notification delegate, the persistent-session flag and the DRM
 * technologies are kept in fields. Each one is pushed to native at once when a context exists, or
 * later during open. When a technology uses the platform's native DRM, open also starts a
 * HandlerThread and a session delegate that report back through the SessionToken callbacks. Rights
 * acquisition and deletion run either on the caller's thread or on a lazily created single-thread
 * executor that posts its results to the main thread, and close tears down the executor, the
 * native context and the thread.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.obmelia.dasland.Dasland;
import com.obmelia.dasland.SecureDeviceResult;
import com.obmelia.drm.agent.downloadable.custodian.android.ContentInfo;
import com.obmelia.drm.agent.downloadable.custodian.android.Custodian;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.DRMTechnology;
import com.obmelia.drm.agent.downloadable.custodian.android.DeviceIntegrityCheckResult;
import com.obmelia.drm.agent.downloadable.custodian.android.LogCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.LogLevel;
import com.obmelia.drm.agent.downloadable.custodian.android.PKIType;
import com.obmelia.drm.agent.downloadable.custodian.android.RightsStatus;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.AES128EntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.AcquireRightsAsyncCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.DeleteRightsAsyncCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementOptions;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.PlayReadyEntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.UpdateRevocationDataAsyncCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.WidevineEntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.defaults.DefaultAES128EntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.defaults.DefaultPlayReadyEntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.defaults.DefaultWidevineEntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.exceptions.CustodianException;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.license.NativeDrmSessionManager;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.license.NativeEntitlementHandler;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.DeviceIdentityStore;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.DrmCapability;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.ByteUtils;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.LogCallbackDispatcher;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.LogConfig;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.PkiValidator;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.Preconditions;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeContentInfo;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeCustodianKey;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeDeviceResult;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeEntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeLogCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeMediaDRMSessionDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeNotificationDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeVersionInfo;
import com.obmelia.drm.agent.downloadable.custodian.android.notifications.NotificationDelegate;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds one native DRM context per instance plus the Java objects that feed it. As a SessionToken
 * it also receives key-loaded and error events from the MediaDRM session delegate it creates in
 * open.
 */
public class CustodianContextDelegate implements NativeDrmSessionManager.SessionToken {

    /**
     * Address of the native context, where 0 means none exists. openContext sets it and close
     * resets it to 0. Several setters check it to decide whether to push a value now or leave it
     * for open.
     */
    protected long contextPointer;

    /**
     * Shared by all instances and by the static logging methods, so at most one dispatcher wraps
     * the application's LogCallback at a time.
     */
    private static LogCallbackDispatcher logCallback;

    /**
     * Shared by the static initialization, which loads the libraries and resolves directories, and
     * by openContext, which asks it for the native library directory.
     */
    private static NativeLibraryLoader nativeLibraryLoader = new NativeLibraryLoader();

    /**
     * Created on the first setNotificationDelegate call and reused afterwards. Later calls only
     * swap the application delegate held inside it.
     */
    private NativeNotificationDelegate nativeNotificationDelegate;

    /**
     * Kept next to the native wrapper so onDrmKeysLoaded can notify the application directly.
     */
    private NotificationDelegate notificationDelegate;

    /**
     * Set to true once addEntitlementHandoffDelegate has pushed the wrapper to the current native
     * context. close and destroy reset it so a new context receives the wrapper again.
     */
    private boolean entitlementHandoffSet = false;

    /**
     * Last options given by the application; may be null. acquireRights sends them to native again
     * before every acquisition.
     */
    private EntitlementOptions entitlementOptions;

    /**
     * When true, persistent sessions are used whatever the entitlement options say. openContext
     * pushes it to native each time it creates a context.
     */
    private boolean forcePersistentSessions;

    /**
     * Copied into every async result and every key-loaded notification. Set by
     * setCustodianComponent and cleared by destroy.
     */
    Custodian.CustodianComponent custodianComponent;

    /**
     * Exists only from an open that found a native-capable technology until the following close.
     * Its looper drives the MediaDRM session delegate.
     */
    private HandlerThread drmThread;

    /**
     * Set only at the very end of a successful open and cleared by close. ensureOpen gates the
     * rights operations on it, so a native context created by openContext alone does not count as
     * open.
     */
    private boolean contextOpen = false;

    /**
     * Fair read-write lock. Every method in this class takes only the shared read lock, so the
     * sections it guards can run at the same time as each other.
     */
    private ReadWriteLock stateLock = new ReentrantReadWriteLock(true);

    /**
     * Technologies that passed drmCapabilityChecker, keyed by technology. The key iteration order
     * decides the order of the ordinals sent to native and of the labels in setupDRMTypes.
     */
    protected Map<DRMTechnology, DrmCapability> drmTechnologies;

    private final Custodian.Initialization initialization;

    /**
     * Applied each time the capability map is rebuilt, which happens in the constructor and in
     * setDRMTechnologies.
     */
    protected DrmCapability.CapabilityFilter drmCapabilityChecker;

    /**
     * Native-facing wrapper that routes entitlement handoffs to the per-technology delegates. It
     * is null until setCustodianComponent and again after destroy, and ensureEntitlementDelegate
     * rejects operations while it is null.
     */
    private NativeEntitlementHandoffDelegate nativeEntitlementDelegate;

    /**
     * Bound to the main looper. Async results are posted through it, and it is also handed to the
     * notification wrapper and the session delegate.
     */
    protected Handler mainHandler;

    /**
     * Fixed pool of one thread, so queued rights tasks run one at a time in submission order.
     * getExecutorService creates it lazily and shutdownExecutorService sets it back to null.
     */
    private ThreadPoolExecutor executor;

    private NativeMediaDRMSessionDelegate mediaDrmSessionDelegate;

    /**
     * Number of submitted tasks not yet finished. submit raises it before queuing, and the wrapper
     * lowers it in a finally block, so a task that throws still lowers it.
     */
    AtomicInteger pendingAsyncCount = new AtomicInteger(0);

    /**
     * Created in open only for native-capable setups, and updated afterwards by
     * setEntitlementOptions.
     */
    private NativeEntitlementHandler entitlementOptionsHandler;

    private Context context;

    /**
     * Stores the initialization, builds the capability filter and the initial technology map, and
     * binds a handler to the main looper. No native context is created here; that waits for
     * openContext.
     */
    public CustodianContextDelegate(Custodian.Initialization initialization) {
        // A null initialization is rejected before any field is assigned.
        Preconditions.checkArgument(initialization != null);

        this.initialization = initialization;

        // Accepts a capability only if its technology is in the application's enabled list and,
        // when it does not use the platform's native DRM, nIsDRMTechnologyEnabled reports software
        // support for it. For example, a technology missing from the enabled list is rejected
        // without asking the native layer at all.
        this.drmCapabilityChecker = new DrmCapability.CapabilityFilter() {
            @Override
            public boolean accept(DrmCapability capability) {
                boolean result = true;

                // check that the technology is in the list given by the application
                if (!initialization.getEnabledDRMTechnologies().contains(capability.technology)) {
                    result = false;

                    Object[] args = {capability.technology, initialization.getEnabledDRMTechnologies()};
                }
                else if (!capability.usingNative) {
                    // if it does not use the native code, the native
                    // layer needs to support it in software
                    result = nIsDRMTechnologyEnabled(capability.technology.ordinal());

                    new StringBuilder().append("Native layer supports ").append(capability.technology)
                        .append(" in software: ").append(result ? "Yes" : "No");
                }

                return result;
            }
        };

        // Built from the same enabled list the filter checks, so here only the software-support
        // condition can drop an entry.
        this.drmTechnologies = DrmCapability.loadCapabilities(this.initialization.getEnabledDRMTechnologies(), drmCapabilityChecker);

        this.mainHandler = new Handler(Looper.getMainLooper());

        this.context = initialization.getContext();
    }

    /**
     * Must run before open and before any rights operation, because it creates the wrapper that
     * ensureEntitlementDelegate requires. The wrapper starts with a default delegate for each of
     * the three technology families, and addEntitlementHandoffDelegate can replace any of them
     * later. Calling this again replaces the wrapper and so drops custom delegates set on the old
     * one.
     */
    public void setCustodianComponent(Custodian.CustodianComponent custodianComponent) {
        this.custodianComponent = custodianComponent;

        this.nativeEntitlementDelegate = new NativeEntitlementHandoffDelegate(this.custodianComponent);

        this.nativeEntitlementDelegate
            .setWidevineEntitlementHandoffDelegate(new DefaultWidevineEntitlementHandoffDelegate());

        this.nativeEntitlementDelegate
            .setPlayReadyEntitlementHandoffDelegate(new DefaultPlayReadyEntitlementHandoffDelegate());

        this.nativeEntitlementDelegate
            .setAes128EntitlementHandoffDelegate(new DefaultAES128EntitlementHandoffDelegate());
    }

    /**
     * Stores the flag, and only when the context is open pushes it to native and recomputes the
     * session delegate's persistence. Persistence is the flag OR the options' persistence setting.
     * Flag false with options requesting persistence gives true; flag false with null options
     * gives false. When the context is not open, openContext and open apply the stored flag later.
     */
    public void setForcePersistentSessions(boolean forPersistent) {
        stateLock.readLock().lock();

        try {
            Object[] args = {forPersistent ? "Yes" : "No"};

            forcePersistentSessions = forPersistent;

            if (contextOpen) {
                nSetForcePersistentSessions(contextPointer, forPersistent);

                if (mediaDrmSessionDelegate != null) {
                    mediaDrmSessionDelegate.setUsePersistentSessions(forPersistent || entitlementOptions != null && entitlementOptions.getWidevineUsePersistentSession());
                }
            }
        }
        finally {
            stateLock.readLock().unlock();
        }
    }

    /**
     * Lets a caller hold the shared state lock across several calls. Each lock must be paired with
     * an unlock on the same thread, because a reentrant read lock cannot be released by a thread
     * that does not hold it.
     */
    public void lock() {
        stateLock.readLock().lock();
    }

    public void unlock() {
        stateLock.readLock().unlock();
    }

    /**
     * Stores the options and forwards them to each consumer that currently exists: the session
     * delegate, which also recomputes persistence; the native context when the pointer is set; and
     * the entitlement handler. A null value is stored and forwarded as it is, and it makes
     * persistence depend on forcePersistentSessions alone.
     */
    public void setEntitlementOptions(EntitlementOptions entitlementOptions) {
        stateLock.readLock().lock();

        try {
            this.entitlementOptions = entitlementOptions;

            if (DrmCapability.hasNativeCapability(drmTechnologies) && mediaDrmSessionDelegate != null) {
                // send along the options to the session delegate
                mediaDrmSessionDelegate.setEntitlementOptions(entitlementOptions);

                mediaDrmSessionDelegate.setUsePersistentSessions(forcePersistentSessions || this.entitlementOptions != null && this.entitlementOptions.getWidevineUsePersistentSession());
            }

            if (this.contextPointer != 0) {
                nSetEntitlementOptions(this.contextPointer, entitlementOptions);
            }

            if (entitlementOptionsHandler != null) {
                entitlementOptionsHandler.setOptions(entitlementOptions);
            }
        } catch (CustodianException e) {
            // A CustodianException is rethrown unchanged. Any other exception is wrapped as
            // GENERAL_DRM_ERROR with the original as its cause, the same pattern used throughout
            // this class.
            throw e;
        } catch (Exception e) {
            throw new CustodianException("Unhandled exception: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
        } finally {
            stateLock.readLock().unlock();
        }
    }

    /**
     * Places the delegate in the slot matching its interface, tested in the order
     * PlayReadyEntitlementHandoffDelegate, WidevineEntitlementHandoffDelegate,
     * AES128EntitlementHandoffDelegate. An object implementing more than one of these fills only
     * the first matching slot, and any other type fails with NOT_IMPLEMENTED. The
     * Preconditions.checkState call requires setCustodianComponent to have run first.
     */
    public void addEntitlementHandoffDelegate(EntitlementHandoffDelegate delegate) {
        Preconditions.checkArgument(delegate != null);

        stateLock.readLock().lock();

        try {
            Preconditions.checkState(this.nativeEntitlementDelegate != null);

            // tie the delegates
            if (delegate instanceof PlayReadyEntitlementHandoffDelegate) {
                this.nativeEntitlementDelegate.setPlayReadyEntitlementHandoffDelegate((PlayReadyEntitlementHandoffDelegate) delegate);
            }
            else if (delegate instanceof WidevineEntitlementHandoffDelegate) {
                this.nativeEntitlementDelegate.setWidevineEntitlementHandoffDelegate((WidevineEntitlementHandoffDelegate) delegate);
            }
            else if (delegate instanceof AES128EntitlementHandoffDelegate) {
                this.nativeEntitlementDelegate.setAes128EntitlementHandoffDelegate((AES128EntitlementHandoffDelegate) delegate);
            }
            else {
                throw new CustodianException("Unsupported entitlement handoff delegate: " + delegate.getClass(), CustodianError.NOT_IMPLEMENTED);
            }

            // Pushes the wrapper to an existing context at most once until the flag is reset.
            // Later calls change the wrapper's slots without pushing it again.
            if (this.contextPointer != 0 && !this.entitlementHandoffSet) {
                nSetEntitlementHandoffDelegate(this.contextPointer, this.nativeEntitlementDelegate);

                this.entitlementHandoffSet = true;
            }
        } catch (CustodianException e) {
            throw e;
        } catch (Exception e) {
            throw new CustodianException("Unhandled exception: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
        } finally {
            stateLock.readLock().unlock();
        }
    }

    /**
     * Rebuilds the capability map from the given list with the same filter. The new map is kept
     * only if at least one technology passes; otherwise the previous map stays and INVALID_STATE
     * is thrown. The new set reaches native only at the next open, which commits it again. For
     * example, requesting two technologies where one fails the filter returns a one-element list.
     */
    public List<DRMTechnology> setDRMTechnologies(List<DRMTechnology> drmTechnologies) {
        Preconditions.checkArgument(drmTechnologies != null && drmTechnologies.size() > 0);

        Map<DRMTechnology, DrmCapability> filtered = DrmCapability.loadCapabilities(drmTechnologies, drmCapabilityChecker);

        if (filtered.isEmpty()) {
            throw new CustodianException(
                "No DRM technologies available after checking capabilities, can not continue",
                CustodianError.INVALID_STATE);
        }

        this.drmTechnologies = filtered;

        return new ArrayList<>(this.drmTechnologies.keySet());
    }

    /**
     * Formats the collected version fields with Locale.ROOT so the result does not depend on the
     * device locale. For core version a, version b and build c it returns "a [b | c]".
     */
    public static String getVersionString() {
        ByteUtils.VersionInfo versionInfo = ByteUtils.collectVersionInfo();

        return String.format(Locale.ROOT, "%s [%s | %s]", versionInfo.coreVersion, versionInfo.version, versionInfo.buildNumber);
    }

    /**
     * Synchronized, so concurrent open and close calls on one instance run one after another. It
     * fails with INVALID_STATE if the context is already open or if setCustodianComponent has not
     * run, and it checks version info before any native work.
     */
    public synchronized void open() {
        stateLock.readLock().lock();

        try {
            if (contextOpen) {
                throw new CustodianException("Already open, release first", CustodianError.INVALID_STATE);
            }

            ensureEntitlementDelegate();

            ByteUtils.checkVersionInfo();

            try {
                // open the context
                openContext();

                boolean useNative = DrmCapability.hasNativeCapability(this.drmTechnologies);

                // commit the possible changes to the native in case
                // they were called after the context creation but
                // before the opening

                if (!this.entitlementHandoffSet) {
                    nSetEntitlementHandoffDelegate(this.contextPointer, this.nativeEntitlementDelegate);
                }

                if (this.entitlementOptions != null) {
                    nSetEntitlementOptions(this.contextPointer, this.entitlementOptions);
                }

                if (nativeNotificationDelegate != null) {
                    nSetNotificationDelegate(this.contextPointer, this.nativeNotificationDelegate);
                }

                // re-commit the DRM technologies
                if (this.drmTechnologies != null) {
                    // Ordinals are collected in the map's key iteration order, not in the order of
                    // the application's list.
                    int[] technologies = new int[this.drmTechnologies.size()];

                    int i = 0;
                    for (DRMTechnology technology : this.drmTechnologies.keySet()) {
                        technologies[i++] = technology.ordinal();
                    }

                    nSetDRMTechnologies(this.contextPointer, technologies);
                }

                // drmThread and the session delegate exist only when a native-capable technology
                // is present.
                if (useNative) {
                    // set up the MediaDRM session delegate on its own thread
                    drmThread = new HandlerThread("Example/Custodian");
                    // The thread has to be running before getLooper is called below, because a
                    // HandlerThread that was never started returns a null looper.
                    drmThread.start();

                    // The handler and the session delegate receive the same wrapper and current
                    // options, and later setEntitlementOptions calls update both of them.
                    entitlementOptionsHandler = new NativeEntitlementHandler(nativeEntitlementDelegate,
                        entitlementOptions);

                    mediaDrmSessionDelegate = new NativeMediaDRMSessionDelegate(
                        this,
                        mainHandler,
                        this.drmThread.getLooper(),
                        entitlementOptionsHandler,
                        drmTechnologies,
                        this.entitlementOptions,
                        this.context);

                    // Same persistence rule as setForcePersistentSessions: the flag OR the
                    // options' persistent-session setting.
                    mediaDrmSessionDelegate.setUsePersistentSessions(forcePersistentSessions || entitlementOptions != null && entitlementOptions.getWidevineUsePersistentSession());

                    nSetMediaDRMSessionDelegate(this.contextPointer, mediaDrmSessionDelegate);
                }

                // the context is considered open when we are able to forward
                // asynchronous task to the custodian code
                this.contextOpen = true;
            } catch (CustodianException e) {
                throw e;
            } catch (Exception e) {
                throw new CustodianException("Unhandled exception: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
            }
        } finally {
            stateLock.readLock().unlock();
        }
    }

    /**
     * Guard used by openContext so a native context is never created with an empty technology
     * list.
     */
    private void ensureAtLeastOneDRM() {
        if (drmTechnologies.isEmpty()) {
            throw new CustodianException("No available DRM", CustodianError.INVALID_STATE);
        }
    }

    /**
     * Does nothing when a context already exists, so open, the view methods and the integrity
     * check can each call it safely in any order. When it does create a context, it sends the
     * current technology ordinals, treats a returned pointer of 0 as GENERAL_DRM_ERROR, and then
     * pushes the persistent-session flag.
     */
    protected void openContext() throws CustodianException {

        if (this.contextPointer == 0L) {
            ensureAtLeastOneDRM();

            try {
                boolean useNative = DrmCapability.hasNativeCapability(this.drmTechnologies);

                int[] technologies = DrmCapability.toOrdinals(drmTechnologies.keySet());

                if (contextPointer == 0L) {
                    this.contextPointer = nOpenContext(nativeLibraryLoader.getNativeLibDir(null), technologies);

                    if (this.contextPointer == 0L) {
                        throw new CustodianException("Error opening context", CustodianError.GENERAL_DRM_ERROR);
                    }
                }

                nSetForcePersistentSessions(contextPointer, forcePersistentSessions);
            } catch (CustodianException e) {
                throw e;
            } catch (Exception e) {
                throw new CustodianException("Unhandled exception: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
            }
        }
    }

    public void start() {
    }

    /**
     * Synchronized like open, and returns quietly when the context is not open. It drains the
     * executor first, giving queued rights tasks up to ten seconds to finish before nRelease frees
     * the native context they use.
     */
    public synchronized void close() {

        stateLock.readLock().lock();

        try {
            if (!this.contextOpen) {
                return;
            }

            try {
                shutdownExecutorService();

                nRelease(this.contextPointer);

                // Resetting the pointer lets a later openContext create a fresh context, and makes
                // setters stop pushing to the released one.
                this.contextPointer = 0L;

                // The next context starts without the wrapper, so the flag is cleared and
                // addEntitlementHandoffDelegate will push it again.
                entitlementHandoffSet = false;

                if (drmThread != null) {
                    // quitSafely, available from API 18, lets messages already due run before the
                    // looper stops. Older releases fall back to quit, which discards pending
                    // messages.
                    if (ByteUtils.sdkVersion >= 18) {
                        quitSafelyV18(drmThread);
                    } else {
                        drmThread.quit();
                    }

                    // The session delegate is created together with drmThread in open, so it is
                    // released and dropped here together with the thread.
                    mediaDrmSessionDelegate.release();
                    mediaDrmSessionDelegate = null;
                    drmThread = null;
                }

                this.contextOpen = false;
            } catch (CustodianException e) {
                throw e;
            } catch (Exception e) {
                throw new CustodianException("Unhandled exception: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
            }
        } finally {
            stateLock.readLock().unlock();
        }
    }

    /**
     * Clears the wrapper and the component without touching the native context. Afterwards open
     * and the rights operations fail with INVALID_STATE from ensureEntitlementDelegate until
     * setCustodianComponent is called again.
     */
    public void destroy() {
        stateLock.readLock().lock();

        try {
            // mark the entitlement delegate as not set
            this.entitlementHandoffSet = false;
            this.nativeEntitlementDelegate = null;
            this.custodianComponent = null;
        } finally {
            stateLock.readLock().unlock();
        }
    }

    /**
     * Kept in its own method with TargetApi so the API-18 call is reached only behind the
     * sdkVersion check in close.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void quitSafelyV18(HandlerThread drmThread) {
        drmThread.quitSafely();
    }

    /**
     * Static and shared by all contexts. A null callback unregisters the native logger, then stops
     * and drops the dispatcher, and does nothing when none is installed. The first non-null
     * callback creates one dispatcher and registers it with both native and LogConfig; later ones
     * only swap the callback inside it.
     */
    public static void setLogCallback(LogCallback callback) {
        try {
            if (callback == null) {
                if (logCallback != null) {
                    nSetLogCallback(null);
                    logCallback.stop();
                    logCallback = null;
                }
            } else {
                if (logCallback == null) {
                    logCallback = new LogCallbackDispatcher(callback);
                    nSetLogCallback(new NativeLogCallback(logCallback));
                    LogConfig.setListener(logCallback);
                } else {
                    logCallback.setCallback(callback);
                }
            }
        } catch (CustodianException e) {
            throw e;
        } catch (Exception e) {
            throw new CustodianException("Unhandled exception: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
        }
    }

    /**
     * Sets the Java-side level before the native one. initializeCustodian calls only LogConfig
     * before loading the native libraries and calls this method after loading them.
     */
    public static void setLogLevel(LogLevel level) {
        try {
            LogConfig.setLevel(level);

            nSetLogLevel(level.ordinal());
        } catch (CustodianException e) {
            throw e;
        } catch (Exception e) {
            throw new CustodianException("Unhandled exception: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
        }
    }

    /**
     * Stops and clears the shared dispatcher so a later setLogCallback builds a new one.
     */
    public static void releaseCustodian() {
        if (logCallback != null) {
            logCallback.stop();
            logCallback = null;
        }
    }

    /**
     * Steps run in this order: Java log level, activation data format, per-technology rules and
     * PKI checks, native library loading, native logging, memory and version info, directories and
     * device identity, flattening of the PKI data, and the native initialize call. Any failure
     * ends in a CustodianException. The device identity is saved only after native initialization
     * reports SUCCESS.
     */
    public static void initializeCustodian(Custodian.Initialization initialization) throws CustodianException {
        try {
            Context context = initialization.getContext();

            Map<PKIType, byte[]> pkiData = initialization.getPkiData();

            LogConfig.setLevel(initialization.getDefaultLogLevel());

            // The first four bytes must match a fixed marker, otherwise DATA_PARSING_ERROR is
            // thrown. A null array, or one shorter than four bytes, raises a runtime exception
            // instead, which the outer catch turns into GENERAL_DRM_ERROR.
            byte[] runtimeActivationData = initialization.getRuntimeActivationData();

            //* Check that the activation key is valid format
            if (runtimeActivationData[0] != 'I' || runtimeActivationData[1] != 'N' || runtimeActivationData[2] != 'S' || runtimeActivationData[3] != 'I') {
                throw new CustodianException("Provided runtime activation data is not valid", CustodianError.DATA_PARSING_ERROR);
            }

            // PLAYREADY_NATIVE is refused outright with NOT_IMPLEMENTED. Every other enabled
            // technology must have complete PKI data, or INVALID_ARGUMENT is thrown. The checks
            // stop at the first failing technology in list order.
            for (DRMTechnology technology : initialization.getEnabledDRMTechnologies()) {
                if (technology == DRMTechnology.PLAYREADY_NATIVE) {
                    throw new CustodianException(
                            "PlayReady native/on-device DRM is not supported: " + technology,
                            CustodianError.NOT_IMPLEMENTED);
                }

                if (!PkiValidator.isComplete(technology, initialization.getPkiData())) {
                    new StringBuilder().append("Insufficient PKI information specified for ").append(technology);

                    throw new CustodianException("Insufficient PKI information specified for " + technology, CustodianError.INVALID_ARGUMENT);
                }
            }

            // Runs only after every enabled technology has passed the completeness check above.
            PkiValidator.validate(initialization.getEnabledDRMTechnologies(), initialization.getPkiData());

            // below API 21 the DASL library is loaded separately
            if (Build.VERSION.SDK_INT < 21) {
              nativeLibraryLoader.loadLibrary(initialization.getContext(), false, "libdasl-android.so");
            }

            // load the first Custodian library flavor present, else the plain one
            try {
                // Any exception while loading the listed flavors sends loading to the plain
                // library. A failure there reaches the outer catch.
                nativeLibraryLoader.loadLibrary(
                    initialization.getContext(),
                    true,
                    "libcustodian-player-android-ultra-ca-mf.so",
                    "libcustodian-player-android-ultra-ca.so",
                    "libcustodian-player-android-metafortress.so",
                    "libcustodian-player-android-debug.so");
            } catch (Exception e) {
                nativeLibraryLoader.loadLibrary(initialization.getContext(), false, "libcustodian-player-android.so");
            }

            // Called after the libraries are loaded, unlike the LogConfig-only call above, so the
            // native side also receives the level. The callback is installed only if the
            // application supplied one.
            setLogLevel(initialization.getDefaultLogLevel());

            if (initialization.getLogCallback() != null) {
                setLogCallback(initialization.getLogCallback());
            }

            // Device memory info and the native version info are gathered here and passed together
            // to ByteUtils.init.
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            am.getMemoryInfo(memoryInfo);

            NativeVersionInfo versionInfo = new NativeVersionInfo();

            nGetVersionInfo(versionInfo);

            ByteUtils.init(memoryInfo, versionInfo);

            String dataDir = nativeLibraryLoader.getDataDir(context);

            String nativeLibDir;

            // fall back to the system library directory if the native
            // library directory can not be determined
            try {
                nativeLibDir = nativeLibraryLoader.getNativeLibDir(context);
            } catch (Exception e) {
                nativeLibDir = "/system/lib/";
            }

            // The identity is loaded before nInitialize so its identifier can be passed in. It is
            // persisted by saveIdentity only after native initialization succeeds, so a failed run
            // stores nothing.
            DeviceIdentityStore.Identity deviceIdentity = DeviceIdentityStore.loadIdentity(context, dataDir);

            String uniqueDeviceID = DeviceIdentityStore.getIdentifier(deviceIdentity);

            int[] pkiTypes = null;
            byte[][] certificateData = null;

            // Flattens the PKI map into two parallel arrays in which pkiTypes[i] gives the type of
            // certificateData[i]. A map with two entries gives two arrays of length two, in the
            // map's iteration order. An empty map leaves both arrays null.
            if (!pkiData.isEmpty()) {
                Object[] args = {pkiData.size()};

                pkiTypes = new int[pkiData.size()];
                certificateData = new byte[pkiData.size()][];

                int i = 0;
                for (Map.Entry<PKIType, byte[]> entry : pkiData.entrySet()) {
                    pkiTypes[i] = entry.getKey().ordinal();
                    certificateData[i] = entry.getValue();
                    i++;
                }
            }

            Object[] args = {initialization.getEnabledDRMTechnologies().size(),
                    initialization.getEnabledDRMTechnologies()};


            // Unlike the per-context path, these ordinals follow the application's list order and
            // include every enabled technology, whether or not the capability filter would accept
            // it.
            int[] drmTechnologies = new int[initialization.getEnabledDRMTechnologies().size()];

            for (int i=0; i<drmTechnologies.length; ++i) {
                drmTechnologies[i] = initialization.getEnabledDRMTechnologies().get(i).ordinal();
            }

            // The native status code is mapped to a CustodianError, and any result other than
            // SUCCESS is thrown carrying that same error.
            CustodianError result = ByteUtils.getErrorByCode(nInitialize(
                    dataDir,
                    nativeLibDir,
                    uniqueDeviceID,
                    drmTechnologies,
                    runtimeActivationData,
                    pkiTypes,
                    certificateData));

            if (result != CustodianError.SUCCESS) {
                throw new CustodianException("Error while initializing Custodian: " + result, result);
            }

            DeviceIdentityStore.saveIdentity(context, deviceIdentity);
        } catch (CustodianException e) {
            throw e;
        } catch (Exception e) {
            throw new CustodianException("Unhandled exception: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
        }

    }

    /**
     * Each n-prefixed method below forwards in one line to the matching CustodianNative call.
     * Callers in this class map any returned int codes through ByteUtils.getErrorByCode.
     */
    private static void nGetVersionInfo(NativeVersionInfo versionInfo) { CustodianNative.getVersionInfo(versionInfo); }

    private static int nInitialize(
            String dataDir,
            String nativeLibDir,
            String uniqueDeviceID,
            int[]  drmTechnologies,
            byte[] activationData,
            int[] pkiTypes,
            byte[][] pkiData) { return CustodianNative.initialize(dataDir, nativeLibDir, uniqueDeviceID, drmTechnologies, activationData, pkiTypes, pkiData); }

    /**
     * Returns the new context address; openContext treats 0 as failure.
     */
    private long nOpenContext(String nativeLibDir, int[] drmTechnologies) { return CustodianNative.openContext(nativeLibDir, drmTechnologies); }

    private int nGetDeviceStatus(long pointer, NativeDeviceResult result) { return CustodianNative.getDeviceStatus(pointer, result); }

    private void nRelease(long pointer) { CustodianNative.release(pointer); }

    /**
     * Package-visible because the constructor's capability filter calls it.
     */
    final boolean nIsDRMTechnologyEnabled(int technology) { return CustodianNative.isDRMTechnologyEnabled(technology); }

    private NativeCustodianKey[] nRetrieveCustodianKeys(long pointer) { return CustodianNative.retrieveCustodianKeys(pointer); }

    private int nDeleteRights(long pointer) { return CustodianNative.deleteRights(pointer); }

    private int nAcquireRights(long pointer) { return CustodianNative.acquireRights(pointer); }

    private NativeContentInfo nGetContentInfo(long pointer) { return CustodianNative.getContentInfo(pointer); }

    private static String nGetUniqueDeviceID() { return CustodianNative.getUniqueDeviceID(); }

    protected void nSetEntitlementHandoffDelegate(long contextPointer, NativeEntitlementHandoffDelegate entitlementDelegate) { CustodianNative.setEntitlementHandoffDelegate(contextPointer, entitlementDelegate); }

    private void nSetNotificationDelegate(long contextPointer, NativeNotificationDelegate notificationDelegate) { CustodianNative.setNotificationDelegate(contextPointer, notificationDelegate); }

    private void nSetMediaDRMSessionDelegate(long contextPointer, NativeMediaDRMSessionDelegate mediaDrmSessionDelegate) { CustodianNative.setMediaDRMSessionDelegate(contextPointer, mediaDrmSessionDelegate); }

    private void nSetEntitlementOptions(long contextPointer, EntitlementOptions options) { CustodianNative.setEntitlementOptions(contextPointer, options); }

    private static void nSetLogCallback(NativeLogCallback callback) { CustodianNative.setLogCallback(callback); }

    private static void nSetLogLevel(int ordinal) { CustodianNative.setLogLevel(ordinal); }

    private void nSetDRMTechnologies(long contextPointer, int[] drmTechnologies) { CustodianNative.setDRMTechnologies(contextPointer, drmTechnologies); }

    private void nSetForcePersistentSessions(long contextPointer, boolean forPersistent) { CustodianNative.setForcePersistentSessions(contextPointer, forPersistent); }

    private long nGetCustodianContextPointer(long pointer) { return CustodianNative.getCustodianContextPointer(pointer); }

    private void nConfigureView(long contextPointer, SurfaceView surfaceView) { CustodianNative.configureView(contextPointer, surfaceView); }

    private void nSetView(long contextPointer, SurfaceView surfaceView) { CustodianNative.setView(contextPointer, surfaceView); }

    private void nStopAsyncTasks(long contextPointer) { CustodianNative.stopAsyncTasks(contextPointer); }

    /**
     * Deletes rights synchronously on the calling thread. It needs the wrapper and an open
     * context, and turns any non-SUCCESS native code into a CustodianException carrying that
     * error. deleteRightsAsync runs this same method on the executor.
     */
    public void deleteRights() {
        Preconditions.checkThread();

        ensureEntitlementDelegate();

        ensureOpen();

        try {
            CustodianError error = ByteUtils.getErrorByCode(nDeleteRights(contextPointer));

            if (error != CustodianError.SUCCESS) {
                throw new CustodianException("Error while deleting rights: " + error, error);
            }
        } catch (CustodianException e) {
            throw e;
        } catch (Exception e) {
            throw new CustodianException("Unhandled exception: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
        }
    }

    private void ensureOpen() {
        if (!this.contextOpen) {
            throw new CustodianException("Not open, can not perform operation", CustodianError.INVALID_STATE);
        }
    }

    /**
     * Requires an open context and returns an empty ContentInfo when native returns null. The
     * rights status is the enum constant at the index native reports. Times are native seconds
     * converted to milliseconds, so 60 becomes a Date of 60000 ms. A time of 0 or less leaves its
     * field null, and a status index outside the enum ends as GENERAL_DRM_ERROR through the outer
     * catch.
     */
    public ContentInfo getContentInfo() {
        ensureOpen();

        try {
            NativeContentInfo nativeInfo = nGetContentInfo(this.contextPointer);

            ContentInfo result = new ContentInfo();

            if (nativeInfo != null) {
                result.mLicenseAcquisitionURL = nativeInfo._licenseAcquisitionURL;
                result.mRightsStatus = RightsStatus.values()[nativeInfo._rightsStatus];

                if (nativeInfo._rightsStartTime > 0) {
                    // The 1000L operand makes the product long: 2,000,000,000 seconds gives
                    // 2,000,000,000,000 ms, which int arithmetic could not hold.
                    result.mRightsStartTime = new Date(1000L * (long) nativeInfo._rightsStartTime);
                }

                if (nativeInfo._rightsEndTime > 0) {
                    result.mRightsEndTime = new Date(1000L * (long) nativeInfo._rightsEndTime);
                }

                result.mExpirationInterval = nativeInfo._expirationInterval;

                result.mRightsExpireAfterFirstUse = nativeInfo._rightsExpireAfterFirstUse;
            }

            return result;
        } catch (CustodianException e) {
            throw e;
        } catch (Exception e) {
            throw new CustodianException("Unhandled exception: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
        }
    }

    /**
     * Works before or after open. The wrapper, built once with the main handler, is pushed at once
     * when a context exists; otherwise open pushes it. The given delegate is also kept in a field
     * so onDrmKeysLoaded can reach it.
     */
    public void setNotificationDelegate(NotificationDelegate notificationDelegate) {
        try {
            // save or push the delegate dispatching
            if (nativeNotificationDelegate == null) {
                nativeNotificationDelegate = new NativeNotificationDelegate(mainHandler);

                if (contextPointer != 0L) {
                    nSetNotificationDelegate(contextPointer, nativeNotificationDelegate);
                }
            }

            nativeNotificationDelegate.setNotificationDelegate(notificationDelegate);

            this.notificationDelegate = notificationDelegate;
        } catch (CustodianException e) {
            throw e;
        } catch (Exception e) {
            throw new CustodianException("Unhandled exception: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
        }
    }

    /**
     * Requires a native context but not an open one, so it also works after openContext alone. It
     * returns the value native reports for this context.
     */
    public long getCustodianContextPointer() {
        if (contextPointer == 0L) {
            throw new CustodianException("No context to use", CustodianError.INVALID_STATE);
        }

        long result = nGetCustodianContextPointer(contextPointer);

        Object[] args = {result, result};

        return result;
    }

    /**
     * Maps each accepted technology to a label: WIDEVINE, PLAYREADY and HLS_AES_128_CBC get fixed
     * labels and any other technology uses its enum name. The labels are joined with commas under
     * the single key DRM_TYPE. For keys WIDEVINE then HLS_AES_128_CBC the value is
     * "WIDEVINE_SW,AES_128", and the order follows the map's key iteration.
     */
    public HashMap setupDRMTypes() {
        HashMap localDRMTypes = new HashMap<String, String>();
        StringBuilder types = new StringBuilder();
        Iterator<DRMTechnology> itr = this.drmTechnologies.keySet().iterator();
        while(itr.hasNext()) {
            DRMTechnology drmtech = itr.next();
            String type;
            switch(drmtech) {
                case WIDEVINE:
                    type = "WIDEVINE_SW";
                    break;
                case PLAYREADY:
                    type = "PLAYREADY_SW";
                    break;
                case HLS_AES_128_CBC:
                    type = "AES_128";
                    break;
                default:
                    type = drmtech.name();
                    break;
            }
            types.append(type);
            // A comma is added only when another key follows, so the string never ends with a
            // separator.
            if( itr.hasNext() )
                types.append(",");
        }
        localDRMTypes.put("DRM_TYPE", types.toString());
        return localDRMTypes;
    }

    /**
     * Stops asynchronous work but leaves the native context and the open flag in place, so close
     * is still needed to release them. Executor tasks are drained first, then the wrapper is shut
     * down, then native async tasks are stopped.
     */
    public void shutdown() {
        //* Only shutdown if we were open
        if( contextOpen ) {
            // stop the executor
            shutdownExecutorService();
            nativeEntitlementDelegate.shutdown();
            // stop the async tasks in the native layer, this may cause some
            // of the pending calls to return sooner
            nStopAsyncTasks(contextPointer);
        }
    }

    /**
     * shutdown refuses new submissions but lets queued tasks finish. The wait is capped at ten
     * seconds and the reference is dropped either way, so the next submit builds a fresh pool. The
     * pending count is then reset to 0.
     */
    private void shutdownExecutorService() {

        try {
            if (executor != null) {
                long startTime;

                Object[] args = {pendingAsyncCount.get(), executor.isShutdown()};

                startTime = System.currentTimeMillis();

                executor.shutdown();

                new StringBuilder().append("Executor service shutdown, will await termination: ")
                        .append(executor.isShutdown());

                boolean status = executor.awaitTermination(10, TimeUnit.SECONDS);

                new StringBuilder().append("Executor service status: ").append(status ? "terminated" : "timeout");

                executor = null;
            }

            pendingAsyncCount.set(0);
        } catch (InterruptedException ie) {
            // If the wait is interrupted, the reference is still dropped and the interrupt flag is
            // restored for the caller, but the pending count is not reset on this path.
            executor = null;
            Thread.currentThread().interrupt();
        }
    }

    public final Future<UpdateRevocationDataAsyncCallback.UpdateRevocationDataAsyncResult> updateRevocationData(DRMTechnology drmTechnology, UpdateRevocationDataAsyncCallback updateRevocationDataAsyncCallback)
    {
        return null;
    }

    /**
     * Checks open state and the wrapper under the read lock, then queues deleteRights on the
     * executor. The returned Future completes normally with the error recorded inside the result,
     * and the callback, if given, receives the same result on the main thread. Only a
     * RejectedExecutionException while scheduling is turned into INVALID_STATE.
     */
    public Future<DeleteRightsAsyncCallback.DeleteRightsAsyncResult> deleteRightsAsync(final DeleteRightsAsyncCallback callback) {
        stateLock.readLock().lock();


        Future future;

        try {

            ensureOpen();
            ensureEntitlementDelegate();
            try {

                future = submit(new Callable<DeleteRightsAsyncCallback.DeleteRightsAsyncResult>() {
                        @Override
                        public DeleteRightsAsyncCallback.DeleteRightsAsyncResult call() throws Exception {
                                return deleteRightsInternal();
                            }

                        private DeleteRightsAsyncCallback.DeleteRightsAsyncResult deleteRightsInternal() throws Exception {
                            final DeleteRightsAsyncCallback.DeleteRightsAsyncResult result;

                            result = new DeleteRightsAsyncCallback.DeleteRightsAsyncResult();

                            // Placeholder failure value, overwritten below once deleteRights
                            // returns or throws.
                            result.mCustodianError = CustodianError.GENERAL_DRM_ERROR;
                            // The component is read when the task runs, not when it is queued.
                            result.mCustodianComponent = custodianComponent;

                            CustodianError error = CustodianError.SUCCESS;

                            try {
                                // A CustodianException is recorded in the result instead of
                                // failing the Future. deleteRights wraps every other Exception as
                                // a CustodianException, so those reach the result as
                                // GENERAL_DRM_ERROR.
                                deleteRights();
                            } catch (CustodianException e) {
                                new StringBuilder().append("Error occurred during rights deletion: ").append(e.getMessage());

                                error = e.getCustodianError();
                            }

                            result.mCustodianError = error;

                            if (callback != null) {
                                // Posted to the main thread, so the callback may run after this
                                // task has already returned. Exceptions thrown by the callback are
                                // swallowed.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            callback.deleteRightsCompleted(result);
                                        } catch (Throwable t) {
                                            new StringBuilder().append("Error occurred during rights deletion callback: ").append(t.getMessage());
                                        }
                                    }
                                });
                            }

                            return result;
                        }
                    });
            } catch (RejectedExecutionException ree) {
                throw new CustodianException("Could not schedule async task", CustodianError.INVALID_STATE);
            }
        } finally {
            stateLock.readLock().unlock();
        }

        return future;
    }

    /**
     * Gets or creates the executor, counts the task as pending, and wraps it so the count drops in
     * finally whether the task returns or throws.
     */
    protected <T> Future<T> submit(final Callable<T> callable) {
        ExecutorService executorService = getExecutorService(true);

        pendingAsyncCount.incrementAndGet();

        return executorService.submit(new Callable<T>() {
            @Override
            public T call() throws Exception {
                try {
                    return callable.call();
                } finally {
                    pendingAsyncCount.decrementAndGet();
                }
            }
        });
    }

    /**
     * Synchronized so concurrent submitters cannot both create a pool. With createNewIfShutdown
     * false it returns the current executor, which may be null.
     */
    protected synchronized ThreadPoolExecutor getExecutorService(boolean createNewIfShutdown) {
        if (createNewIfShutdown && executor == null) {
            executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        }

        return executor;
    }

    /**
     * Same structure as deleteRightsAsync but runs acquireRights. Any exception while scheduling,
     * not only a rejection, becomes INVALID_STATE without the original cause.
     */
    public Future<AcquireRightsAsyncCallback.AcquireRightsAsyncResult> acquireRightsAsync(final AcquireRightsAsyncCallback callback) {
        stateLock.readLock().lock();

        Future future;
        try {
            ensureOpen();
            ensureEntitlementDelegate();

            try {
                future = submit(new Callable<AcquireRightsAsyncCallback.AcquireRightsAsyncResult>() {
                        @Override
                        public AcquireRightsAsyncCallback.AcquireRightsAsyncResult call() throws Exception {
                                return acquireRightsInternal();
                            }

                        private AcquireRightsAsyncCallback.AcquireRightsAsyncResult acquireRightsInternal() throws Exception {
                            final AcquireRightsAsyncCallback.AcquireRightsAsyncResult result;

                            result = new AcquireRightsAsyncCallback.AcquireRightsAsyncResult();

                            result.mCustodianError = CustodianError.GENERAL_DRM_ERROR;
                            result.mCustodianComponent = custodianComponent;

                            // initialize
                            CustodianError error = CustodianError.SUCCESS;

                            try {
                                // acquireRights sends the options again and maps native failures,
                                // so its CustodianError is the error the Future and the callback
                                // receive.
                                acquireRights();
                            } catch (CustodianException e) {
                                new StringBuilder().append("Error occurred during license acquisition: ").append(e.getMessage());

                                error = e.getCustodianError();
                            }

                            // remember the error
                            result.mCustodianError = error;

                            if (callback != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            callback.acquireRightsCompleted(result);
                                        } catch (Throwable t) {
                                            new StringBuilder().append("Error occurred during rights acquisition callback: ").append(t.getMessage());
                                        }
                                    }
                                });
                            }

                            return result;
                        }
                    });
            } catch (Exception e) {
                throw new CustodianException("Could not schedule async task", CustodianError.INVALID_STATE);
            }
        } finally {
            stateLock.readLock().unlock();
        }

        return future;
    }

    /**
     * The wrapper exists only from setCustodianComponent until destroy.
     */
    private void ensureEntitlementDelegate() {
        if (this.nativeEntitlementDelegate == null) {
            throw new CustodianException(
                    "No entitlement handoff delegate set, can not proceed",
                    CustodianError.INVALID_STATE);
        }
    }

    /**
     * Pushes the current entitlement options again just before asking native to acquire rights, so
     * native holds the latest options at acquisition time. A non-SUCCESS code is thrown with the
     * native error. Package-visible so the async task can call it.
     */
    final void acquireRights() {
        Preconditions.checkThread();

        ensureEntitlementDelegate();

        ensureOpen();

        try {
            if (entitlementOptions != null) {
                nSetEntitlementOptions(this.contextPointer, entitlementOptions);
            }

            CustodianError error = ByteUtils.getErrorByCode(nAcquireRights(contextPointer));

            if (error != CustodianError.SUCCESS) {
                throw new CustodianException("Error while acquiring rights", error);
            }
        } catch (CustodianException e) {
            throw e;
        } catch (Exception e) {
            throw new CustodianException("Unhandled exception: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
        }
    }

    private int getDeviceStatus(long contextPointer) {
        NativeDeviceResult deviceResult = new NativeDeviceResult();
        CustodianError error = ByteUtils.getErrorByCode(nGetDeviceStatus(this.contextPointer, deviceResult));

        if (error != CustodianError.SUCCESS) {

        }

        return 0;
    }

    /**
     * Reads the identifier through a static native call, whether or not this instance has a
     * context.
     */
    public String getUniqueDeviceID() {
        return nGetUniqueDeviceID();
    }

    /**
     * Ensures a native context exists first, and any failure there propagates directly. The device
     * check results are copied field by field. Only SECURE and INSECURE are mapped, so any other
     * check status leaves the result's own default. Errors from the check are rethrown as
     * GENERAL_DRM_ERROR without the original cause.
     */
    public DeviceIntegrityCheckResult performDeviceIntegrityCheckInternal(Context context) {
        Dasland dasland;
        DeviceIntegrityCheckResult result = new DeviceIntegrityCheckResult();
        SecureDeviceResult secureResult;

        openContext();

        try {
            dasland = new Dasland(context);
            secureResult = dasland.performSecureDeviceCheck();

            result.mPropertyCheckFailed = secureResult.mPropertyCheckFailed;
            result.mFileSystemCheckFailed = secureResult.mFileSystemCheckFailed;
            result.mExecutableCheckFailed = secureResult.mExecutableCheckFailed;
            result.mDirectoryPermissionCheckFailed = secureResult.mDirectoryPermissionCheckFailed;
            result.mBlackListedJavaPackages = secureResult.mBlackListedJavaPackages;
            result.mBlackListedInstalledApplications = secureResult.mBlackListedInstalledApplications;

            if (secureResult.mSafetyNetCheckStatus == SecureDeviceResult.SafetyNetCheckResult.SECURE) {
                result.mSafetyNetCheckStatus = DeviceIntegrityCheckResult.SafetyNetCheckResult.SECURE;
            } else if (secureResult.mSafetyNetCheckStatus == SecureDeviceResult.SafetyNetCheckResult.INSECURE) {
                result.mSafetyNetCheckStatus = DeviceIntegrityCheckResult.SafetyNetCheckResult.INSECURE;
            }

            // the report is only collected for a device that failed the checks
            result.mRootCheckReport = result.isSecureDevice() ? null : dasland.collectReport();
        } catch (Exception ex) {
            throw new CustodianException("Unexpected error: " + ex.getMessage(), CustodianError.GENERAL_DRM_ERROR);
        }

        return result;
    }

    /**
     * A null view is ignored. Otherwise it creates the native context if needed and passes the
     * view to it under the read lock. Exceptions other than NoSuchMethodError become
     * GENERAL_DRM_ERROR.
     */
    public void configureView(SurfaceView surfaceView) {
        if (surfaceView != null) {
            stateLock.readLock().lock();

            try {
                openContext();

                try {
                    nConfigureView(contextPointer, surfaceView);
                } catch (NoSuchMethodError err) {
                    return; // ignored when the native library lacks this method
                } catch (Exception e) {
                    throw new CustodianException("Unhandled exception: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
                }
            } finally {
                stateLock.readLock().unlock();
            }
        }
    }

    /**
     * Same flow as configureView, but calls the native setView entry instead.
     */
    public void setView(SurfaceView surfaceView) {
        if (surfaceView != null) {
            stateLock.readLock().lock();

            try {
                openContext();

                try {
                    nSetView(contextPointer, surfaceView);
                } catch (NoSuchMethodError err) {
                    return; // ignored when the native library lacks this method
                } catch (Exception e) {
                    throw new CustodianException("Unhandled exception: " + e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
                }
            } finally {
                stateLock.readLock().unlock();
            }
        }
    }

    /**
     * SessionToken callback for loaded keys. The field is read once into a local so a concurrent
     * change cannot land between the null check and the call. The delegate receives this
     * instance's component and SUCCESS, and any exception it throws is swallowed.
     */
    @Override
    public void onDrmKeysLoaded() {
        NotificationDelegate delegate = notificationDelegate;

        if (delegate != null) {
            try {
                delegate.finishedAcquireRightsOperation(custodianComponent, CustodianError.SUCCESS);
            } catch (Exception e) {
                new StringBuilder().append("Error occurred while dispatching notification: ").append(e.getMessage());
            }
        }
    }

    /**
     * Session manager errors are neither rethrown nor passed to the notification delegate.
     */
    @Override
    public void onDrmSessionManagerError(Exception e) {
        new StringBuilder().append("Error received in MediaDRM session: ").append(e.getMessage());
    }

    /**
     * Adapts SurfaceHolder.Callback to overloads that also receive the pointer given at
     * construction. Those overloads are empty here, so a subclass has to override them to act on
     * surface events.
     */
    public static class NativeSurfaceCallback implements SurfaceHolder.Callback {

        private long nativePointer = 0;

        public NativeSurfaceCallback(long pointer) {
            this.nativePointer = pointer;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceCreated(nativePointer, holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            surfaceChanged(nativePointer, holder, format, width, height);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceDestroyed(nativePointer, holder);
        }

        public void surfaceCreated(long pointer, SurfaceHolder holder) {
        }

        public void surfaceChanged(long pointer, SurfaceHolder holder, int format, int width, int height) {
        }

        public void surfaceDestroyed(long pointer, SurfaceHolder holder) {
        }
    }

    /**
     * True while any submitted task has not finished, as counted by submit and reset by
     * shutdownExecutorService.
     */
    public boolean hasPendingAsyncOperation() {
        return pendingAsyncCount.get() != 0;
    }
}
