package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

import com.obmelia.drm.agent.downloadable.custodian.android.Custodian;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.AES128EntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementRequest;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementResponse;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.PlayReadyEntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.WidevineEntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.exceptions.CustodianException;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.RevocationDataFetcher;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.SecureClockFetcher;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * This class is used to hand off entitlement transport requests from native Custodian code to the
 * appropriate callback based on the current request.
 */
public class NativeEntitlementHandoffDelegate {
    /**
     * Logging TAG
     */
    static final String TAG = NativeEntitlementHandoffDelegate.class.getSimpleName();

    /**
     * Callback object for handling transportation of AES-128 key requests
     */
    private AES128EntitlementHandoffDelegate _aes128EntitlementHandoffDelegate;

    /**
     * Callback object for handling transportation of PlayReady entitlement requests.
     */
    private PlayReadyEntitlementHandoffDelegate _playReadyEntitlementHandoffDelegate;

    /**
     * Callback object for handling transportation of Widevine entitlement requests.
     */
    private WidevineEntitlementHandoffDelegate _widevineEntitlementHandoffDelegate;

    /**
     * Reference to the owning Custodian component
     */
    private final Custodian.CustodianComponent _custodianComponent;

    /**
     * Keep track of which threads are being used for each handoff, so they can be interrupted by
     * shutdown(). Threads are held through weak references.
     */
    private Map<Long, WeakReference<Thread>> activeThreads = new ConcurrentHashMap<>();

    /**
     * Construct an instance.
     *
     * @param cc reference to owning CustodianComponent
     */
    public NativeEntitlementHandoffDelegate(Custodian.CustodianComponent cc) {
        // The component is passed unchanged to every delegate call and is not checked for null.
        _custodianComponent = cc;
    }

    /**
     * Return reference to the PlayReady delegate.
     *
     * @return if not set, return null.
     */
    public PlayReadyEntitlementHandoffDelegate getPlayReadyEntitlementHandoffDelegate() {
        return _playReadyEntitlementHandoffDelegate;
    }

    /**
     * Set entitlement HandoffDelegate instance.
     *
     * @param delegate entitlement transportation delegate
     */
    public void setAes128EntitlementHandoffDelegate(AES128EntitlementHandoffDelegate delegate) {
        _aes128EntitlementHandoffDelegate = delegate;
    }

    /**
     * Set entitlement HandoffDelegate instance.
     *
     * @param delegate entitlement transportation delegate
     */
    public void setPlayReadyEntitlementHandoffDelegate(PlayReadyEntitlementHandoffDelegate delegate) {
        _playReadyEntitlementHandoffDelegate = delegate;
    }

    /**
     * Set entitlement HandoffDelegate instance.
     *
     * @param delegate entitlement transportation delegate
     */
    public void setWidevineEntitlementHandoffDelegate(WidevineEntitlementHandoffDelegate delegate) {
        _widevineEntitlementHandoffDelegate = delegate;
    }

    /**
     * To be run on shutdown, interrupt all running threads
     */
    public void shutdown() {
        // Interrupting only wakes calling threads blocked in transportEntitlement. Entries are not
        // removed here; each handoff removes its own in its finally block. References already
        // cleared by the collector are skipped.
        for (WeakReference<Thread> weakReference : activeThreads.values()) {
            Thread t = weakReference.get();
            if (t != null) {
                t.interrupt();
            }
        }
    }

    /**
     * Handoff method called by native code when an entitlement request is available.
     *
     * @param request  entitlement transportation request instance
     * @param response entitlement transportation response instance
     * @return CustodianError error code
     */
    @SuppressWarnings("unused")
    public int transportEntitlement(final NativeEntitlementHandoffRequest request, NativeEntitlementHandoffResponse response) {

        final long startTime = System.currentTimeMillis();
        CustodianError error;
        ExecutorService executor = Executors.newSingleThreadExecutor();

        // The caller stays blocked in get() while the task runs on another thread. If shutdown()
        // interrupts the caller, the InterruptedException branch returns OPERATION_CANCELLED. That
        // interrupt reaches only the waiting caller, not the executor thread running the task.
        try {

            // Keep track of the thread used for this handoff, so it can be interrupted on shutdown
            activeThreads.put(Thread.currentThread().getId(), new WeakReference<>(Thread.currentThread()));

            // Transport entitlement by submitting task to single thread executor. The call to get()
            // makes this call blocking so the native caller can't proceed until the response has
            // been filled in.
            Future<CustodianError> f = executor.submit(new Callable<CustodianError>() {

                @Override
                public CustodianError call() throws Exception {

                    CustodianError error = CustodianError.GENERAL_DRM_ERROR;

                    // The handler's exceptions are turned into error codes here, so the Future
                    // normally completes with a value and get() returns it.
                    try {

                        // Call appropriate handler method.
                        switch (request.getKeyType()) {

                            case AES_128_KEY_URL:
                                error = handleAes(request, response);
                                break;

                            case PLAYREADY:
                                error = handlePlayReady(request, response);
                                break;

                            case WIDEVINE:
                                error = handleWidevine(request, response);
                                break;

                            default: {
                                // Key types other than the three above are reported as
                                // NOT_IMPLEMENTED without calling any delegate.
                                error = CustodianError.NOT_IMPLEMENTED;
                            }
                            break;


                        }

                    } catch (CustodianException e) {
                        // Handlers signal bad callback output this way, such as a wrong AES key
                        // length or empty response data, so the native caller sees
                        // INVALID_ARGUMENT rather than a general error.
                        error = e.getCustodianError();
                    } catch (Throwable t) {
                        error = CustodianError.GENERAL_DRM_ERROR;
                    }

                    return error;
                }
            });

            // Block until entitlement response has been filled in or we get cancelled
            error = f.get();

            return error.getErrorCode();

        } catch (final InterruptedException e) {
            // This is not an error condition, so ignore exception.

            return CustodianError.OPERATION_CANCELLED.getErrorCode();
        } catch (ExecutionException e) {
            // Exception while executing task. Return its Custodian error if it has one, otherwise
            // a generic error.

            Throwable t = e.getCause();

            error = CustodianError.GENERAL_DRM_ERROR;

            if (t instanceof CustodianException) {
                error = ((CustodianException)t).getCustodianError();
            }

            return error.getErrorCode();
        } finally {
            // Removal runs on every exit path, including cancellation, so shutdown() only finds
            // handoffs still in progress. The JVM may reuse a thread id once its thread ends, so a
            // stale entry would otherwise point at the wrong key.
            activeThreads.remove(Thread.currentThread().getId());
            executor.shutdown();
        }
    }

    /**
     * Helper method that handles AES-128 entitlement requests.
     *
     * @param request  entitlement transportation request instance
     * @param response entitlement transportation response instance
     * @return CustodianError error code
     */
    final CustodianError handleAes(NativeEntitlementHandoffRequest request,
            NativeEntitlementHandoffResponse response) {

        CustodianError error;

        // Make sure we have a delegate
        if (_aes128EntitlementHandoffDelegate == null) {

            error = CustodianError.MISSING_DELEGATE;

        } else {

            // Invoke the callback to acquire the key.
            EntitlementRequest entitlementRequest = new EntitlementRequest(request.getURL(), null);
            EntitlementResponse entitlementResponse = new EntitlementResponse();

            // AES requests pass only the URL to the delegate. A non-SUCCESS result is returned
            // unchanged and leaves the native response unfilled.
            error = _aes128EntitlementHandoffDelegate.acquireKey(_custodianComponent, entitlementRequest, entitlementResponse);

            if (error == CustodianError.SUCCESS) {

                // The key must be 16 bytes
                if (entitlementResponse.getEntitlementResponseData() == null) {
                    throw new CustodianException("Key received from callback is null", CustodianError.INVALID_ARGUMENT);
                }

                // AES-128 takes a 128-bit key, so exactly 16 bytes are accepted. For example, 15
                // or 32 bytes both fail with INVALID_ARGUMENT.
                if (entitlementResponse.getEntitlementResponseData().length != 16) {
                    throw new CustodianException("Key received from callback is not of correct length (" + entitlementResponse.getEntitlementResponseData().length + "!=16", CustodianError.INVALID_ARGUMENT);
                }

                // Else, set returned data on request for use by the native code.
                response.setEntitlementResponseData(entitlementResponse.getEntitlementResponseData());

            }

        }

        return error;
    }

    /**
     * Helper method that handles PlayReady entitlement requests.
     *
     * @param request  entitlement transportation request instance
     * @param response entitlement transportation response instance
     * @return CustodianError error code
     */
    final CustodianError handlePlayReady(NativeEntitlementHandoffRequest request,
            NativeEntitlementHandoffResponse response) {
        // Only license and root-license requests need the delegate. Secure clock and revocation
        // requests are served without it, so they still succeed when no PlayReady delegate is set.
        CustodianError error;

        // Handle APIs that require the entitlement handoff delegate
        // Check PlayReadyEntitlementHandoffDelegate is available
        if (callRequiresEntitlementHandoffDelegate(request) && _playReadyEntitlementHandoffDelegate == null) {
            error = CustodianError.MISSING_DELEGATE;
        } else {

            EntitlementRequest entitlementRequest = new EntitlementRequest(request.getURL(), request.getEntitlementRequestData());
            EntitlementResponse entitlementResponse = new EntitlementResponse();
            error = CustodianError.GENERAL_DRM_ERROR;

            // The cases that call the delegate must match those listed in
            // callRequiresEntitlementHandoffDelegate. Otherwise a missing delegate causes a
            // NullPointerException, which the task's catch-all reports as GENERAL_DRM_ERROR.
            switch (request.getEntitlementRequestType()) {
                case PLAYREADY_ACQUIRE_LICENSE:
                    error = _playReadyEntitlementHandoffDelegate.acquireRights(_custodianComponent, entitlementRequest, entitlementResponse);
                    break;
                case PLAYREADY_GET_SECURE_CLOCK:

                    // Treat empty request data as no request data
                    byte[] entitlementRequestData = request.getEntitlementRequestData();
                    if (entitlementRequestData != null && entitlementRequestData.length == 0) {
                        entitlementRequestData = null;
                    }

                    // Handled here without the delegate
                    byte[] result = SecureClockFetcher.fetchSecureClockResponse(request.getURL(), entitlementRequestData);
                    // If the fetch yields null or an empty array, the check after the switch turns
                    // this SUCCESS into an INVALID_ARGUMENT exception.
                    entitlementResponse.setEntitlementResponseData(result);
                    error = CustodianError.SUCCESS;
                    break;
                case PLAYREADY_UPDATE_REVOCATION_DATA:

                    byte[] revocationRequestData = request.getEntitlementRequestData();

                    // Handled here without the delegate
                    result = RevocationDataFetcher.fetchRevocationData(request.getURL());

                    entitlementResponse.setEntitlementResponseData(result);
                    error = CustodianError.SUCCESS;
                    break;
                case PLAYREADY_ACQUIRE_ROOT_LICENSE:
                    error = _playReadyEntitlementHandoffDelegate.acquireRootLicense(_custodianComponent, entitlementRequest, entitlementResponse);
                    break;
                default:

                    error = CustodianError.NOT_IMPLEMENTED;
            }

            // A successful result must carry at least one byte. Otherwise the method throws and
            // the native response stays unset.
            if (error == CustodianError.SUCCESS) {
                // Check if entitlement response data is set.
                if (entitlementResponse.getEntitlementResponseData() == null || entitlementResponse.getEntitlementResponseData().length == 0) {
                    throw new CustodianException("Callback response data is " +
                            (entitlementResponse.getEntitlementResponseData() == null ? "null" : "empty"),
                            CustodianError.INVALID_ARGUMENT);
                }

                // Else, set returned data on request for use by the native code.
                response.setEntitlementResponseData(entitlementResponse.getEntitlementResponseData());

            }
        }

        return error;
    }

    /**
     * Utility method for checking whether the specified request makes a call to the
     * PlayReadyEntitlementHandoffDelegate
     *
     * @param request the request
     * @return true if request will use the PlayReadyEntitlementHandoffDelegate
     */
    private boolean callRequiresEntitlementHandoffDelegate(NativeEntitlementHandoffRequest request) {
        boolean requiresDelegate = false;

        // A new PlayReady request type that calls the delegate needs a case here as well, so a
        // missing delegate is caught before the call.
        switch (request.getEntitlementRequestType()) {
            case PLAYREADY_ACQUIRE_LICENSE:
            case PLAYREADY_ACQUIRE_ROOT_LICENSE:
                // These methods require the PlayReadyEntitlementHandoffDelegate
                requiresDelegate = true;
                break;
            default:
                // all other methods are handled internally
                break;
        }

        return requiresDelegate;
    }

    /**
     * Helper method that handles Widevine entitlement requests.
     *
     * @param request  entitlement transportation request instance
     * @param response entitlement transportation response instance
     * @return CustodianError error code
     */
    final CustodianError handleWidevine(NativeEntitlementHandoffRequest request, NativeEntitlementHandoffResponse response) {
        // Unlike PlayReady, every Widevine request type needs the delegate. With no delegate, even
        // an unknown request type returns MISSING_DELEGATE rather than NOT_IMPLEMENTED.
        CustodianError error;

        // Make sure we have a delegate
        if (_widevineEntitlementHandoffDelegate == null) {

            error = CustodianError.MISSING_DELEGATE;

        } else {

            EntitlementRequest entitlementRequest = new EntitlementRequest(request.getURL(), request.getEntitlementRequestData());
            EntitlementResponse entitlementResponse = new EntitlementResponse();
            error = CustodianError.GENERAL_DRM_ERROR;

            switch (request.getEntitlementRequestType()) {
                case WIDEVINE_ACQUIRE_LICENSE:
                    error = _widevineEntitlementHandoffDelegate.acquireRights(_custodianComponent, entitlementRequest, entitlementResponse);
                    break;
                case WIDEVINE_REMOVE_LICENSE:
                    error = _widevineEntitlementHandoffDelegate.deleteRights(_custodianComponent, entitlementRequest, entitlementResponse);
                    break;
                case WIDEVINE_GET_SERVER_CERTIFICATE:
                    error = _widevineEntitlementHandoffDelegate.obtainServerCertificate(_custodianComponent, entitlementRequest, entitlementResponse);
                    break;
                case WIDEVINE_GET_DEVICE_CERTIFICATE:
                    error = _widevineEntitlementHandoffDelegate.obtainClientCertificate(_custodianComponent, entitlementRequest, entitlementResponse);
                    break;
                default:
                    error = CustodianError.NOT_IMPLEMENTED;
            }

            // The same rule applies here as for PlayReady: every Widevine request type, including
            // license removal, must return non-empty data to count as success.
            if (error == CustodianError.SUCCESS) {

                // Check if entitlement response data is set.
                if (entitlementResponse.getEntitlementResponseData() == null || entitlementResponse.getEntitlementResponseData().length == 0) {
                    throw new CustodianException("Callback response data is " +
                            (entitlementResponse.getEntitlementResponseData() == null ? "null" : "empty"),
                            CustodianError.INVALID_ARGUMENT);
                }

                // Else, set returned data on request for use by the native code.
                response.setEntitlementResponseData(entitlementResponse.getEntitlementResponseData());

            }

        }

        return error;
    }

}
