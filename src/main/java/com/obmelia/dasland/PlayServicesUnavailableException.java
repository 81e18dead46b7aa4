package com.obmelia.dasland;

/**
 * Google Play Services cannot be used; carries its ConnectionResult code, or -1.
 */
class PlayServicesUnavailableException extends Exception {
    private final int errorCode;

    PlayServicesUnavailableException(int errorCode) {
        super("Google Play Services not available: " + errorCode);
        this.errorCode = errorCode;
    }

    int getErrorCode() {
        return errorCode;
    }
}
