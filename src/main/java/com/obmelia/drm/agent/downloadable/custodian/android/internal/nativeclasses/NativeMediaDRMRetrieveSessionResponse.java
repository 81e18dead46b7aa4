package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

/**
 * The MediaDrm session id handed back to the native layer.
 */
public class NativeMediaDRMRetrieveSessionResponse {
    public byte[] _mediaDRMSessionId;
}
