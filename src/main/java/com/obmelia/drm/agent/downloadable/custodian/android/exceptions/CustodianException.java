/*
 * Unchecked, so callers need not declare it, and whoever catches it can recover the error code
 * through getCustodianError.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.exceptions;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;

/**
 * A DRM agent failure with its CustodianError.
 */
public class CustodianException extends RuntimeException {
    private final CustodianError custodianError;

    public CustodianException(String message, CustodianError error) {
        super(message);
        custodianError = error;
    }

    /**
     * Keeps the underlying failure as the cause alongside the error code.
     */
    public CustodianException(String message, CustodianError error, Throwable cause) {
        super(message, cause);
        custodianError = error;
    }

    public CustodianError getCustodianError() {
        return custodianError;
    }
}
