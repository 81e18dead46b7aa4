/*
 * Passes MediaDrm provisioning and key requests to a native entitlement delegate and returns the
 * delegate's response bytes to MediaDrm. Each call maps the scheme UUID and request kind to an
 * EntitlementRequestType and DrmSystem and loads their ordinals, a URL and a payload into the
 * shared request object. It then calls delegate.transportEntitlement with that request and the
 * shared response. Response data is returned only when the status maps to SUCCESS; otherwise null.
 * The request and response objects are reused on every call, and options may override license
 * URLs.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.license;

import android.media.MediaDrm;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementOptions;
import com.obmelia.drm.agent.downloadable.custodian.android.exceptions.CustodianException;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.DrmSystem;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.EntitlementRequestType;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeEntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeEntitlementHandoffRequest;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeEntitlementHandoffResponse;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.ByteUtils;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.DrmCapability;

import java.nio.charset.Charset;
import java.util.UUID;

public final class NativeEntitlementHandler implements DRMCallback {
    private final NativeEntitlementHandoffDelegate delegate;
    /**
     * Filled by the delegate during each transport and read right after it.
     */
    private final NativeEntitlementHandoffResponse response;
    /**
     * May be null; each read checks it first.
     */
    private EntitlementOptions options;
    /**
     * Reinitialized on every call, so it holds only the latest request.
     */
    public NativeEntitlementHandoffRequest request;

    public NativeEntitlementHandler(NativeEntitlementHandoffDelegate delegate,
            EntitlementOptions options) {
        this.delegate = delegate;
        this.options = options;
        request = new NativeEntitlementHandoffRequest();
        response = new NativeEntitlementHandoffResponse();
    }

    @Override
    public byte[] getProvisionResponse(UUID schemeUuid, MediaDrm.ProvisionRequest request) {
        // Provisioning data travels in the URL as a signedRequest parameter, decoded from bytes as
        // UTF-8 text, instead of as a payload.
        String defaultUrl = request.getDefaultUrl()
                + "&signedRequest=" + new String(request.getData(), Charset.forName("UTF-8"));

        EntitlementRequestType type;
        DrmSystem system;
        // Only the Widevine UUID is mapped here; any other scheme leaves type and system null.
        if (DrmCapability.WIDEVINE_UUID.equals(schemeUuid)) {
            type = EntitlementRequestType.WIDEVINE_GET_DEVICE_CERTIFICATE;
            system = DrmSystem.WIDEVINE;
        } else {
            type = null;
            system = null;
        }
        // Payload is null because the signed request is already in the URL.
        this.request.initialize(type.ordinal(), system.ordinal(), defaultUrl, null);
        int status = delegate.transportEntitlement(this.request, response);
        // A non-success status returns null instead of throwing. The raw status is mapped through
        // ByteUtils.getErrorByCode.
        return ByteUtils.getErrorByCode(status) == CustodianError.SUCCESS ? response.getEntitlementResponseData() : null;
    }

    @Override
    public byte[] getKeyResponse(UUID schemeUuid, MediaDrm.KeyRequest request) {
        DrmSystem system;
        // The URL from MediaDrm is used unless options give a server URL for the scheme.
        String defaultUrl = request.getDefaultUrl();
        EntitlementRequestType type = null;
        if (DrmCapability.WIDEVINE_UUID.equals(schemeUuid)) {
            // KeyRequest.getRequestType exists only from API 23; below that, every Widevine
            // request is treated as an acquisition.
            if (ByteUtils.sdkVersion >= 23) {
                switch (request.getRequestType()) {
                // Initial and renewal requests both fetch a licence; only release maps to removal.
                case MediaDrm.KeyRequest.REQUEST_TYPE_INITIAL:
                case MediaDrm.KeyRequest.REQUEST_TYPE_RENEWAL:
                    type = EntitlementRequestType.WIDEVINE_ACQUIRE_LICENSE;
                    break;

                case MediaDrm.KeyRequest.REQUEST_TYPE_RELEASE:
                    type = EntitlementRequestType.WIDEVINE_REMOVE_LICENSE;
                    break;

                default:
                    // Any other request type is rejected with NOT_IMPLEMENTED instead of being
                    // sent.
                    throw new CustodianException(
                            "Unhandled key request type: " + request.getRequestType(),
                            CustodianError.NOT_IMPLEMENTED);
                }
            } else {
                type = EntitlementRequestType.WIDEVINE_ACQUIRE_LICENSE;
            }

            system = DrmSystem.WIDEVINE;
            // A configured Widevine server URL takes precedence over the one MediaDrm supplied.
            if (options != null && options.getWidevineServerURL() != null) {
                defaultUrl = options.getWidevineServerURL();
            }
        } else if (DrmCapability.PLAYREADY_UUID.equals(schemeUuid)) {
            // PlayReady requests are always sent as acquisitions, whatever their request type.
            type = EntitlementRequestType.PLAYREADY_ACQUIRE_LICENSE;
            system = DrmSystem.PLAYREADY;
            if (options != null && options.getPlayReadyLicenseAcquisitionURL() != null) {
                defaultUrl = options.getPlayReadyLicenseAcquisitionURL();
            }
        } else {
            system = null;
        }

        // Unlike provisioning, the key request bytes are passed as the payload.
        this.request.initialize(type.ordinal(), system.ordinal(), defaultUrl, request.getData());
        int status = delegate.transportEntitlement(this.request, response);
        return ByteUtils.getErrorByCode(status) == CustodianError.SUCCESS ? response.getEntitlementResponseData() : null;
    }

    /**
     * Affects later getKeyResponse calls; getProvisionResponse does not read options.
     */
    public final void setOptions(EntitlementOptions options) {
        this.options = options;
    }
}
