/*
 * Central checks that throw an unchecked CustodianException with a fixed message, so each failure
 * kind maps to one CustodianError. Argument problems and a null context give INVALID_ARGUMENT,
 * state problems and main-thread calls give INVALID_STATE, and other checks give
 * GENERAL_DRM_ERROR.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.util;

import android.content.Context;
import android.os.Looper;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.exceptions.CustodianException;

/**
 * Argument, state and thread checks that fail with a CustodianException.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new CustodianException("Invalid argument", CustodianError.INVALID_ARGUMENT);
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new CustodianException("Invalid state", CustodianError.INVALID_STATE);
        }
    }

    /**
     * Catch-all for conditions that are neither an argument nor a state problem.
     */
    public static void check(boolean condition) {
        if (!condition) {
            throw new CustodianException("Check failed", CustodianError.GENERAL_DRM_ERROR);
        }
    }

    public static void checkContext(Context context) {
        if (context == null) {
            throw new CustodianException("No context", CustodianError.INVALID_ARGUMENT);
        }
    }

    /** Blocking DRM work must not run on the main thread. */
    public static void checkThread() {
        // A worker thread without a Looper gets null from myLooper, which never equals the main
        // looper, so it passes the check.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new CustodianException("Must not be called on the main thread", CustodianError.INVALID_STATE);
        }
    }
}
