package com.obmelia.drm.agent.downloadable.custodian.android.entitlement;

/**
 * A set of options available for configuring DRM related entitlement
 */
public class EntitlementOptions {

    // -----------------------------------------------------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------------------------------------------------

    private boolean _widevineUsePersistentSession;
    /**
     * String options stay null until set. Setters store values as given, without validation, and
     * accept null.
     */
    private String  _widevineServerURL;
    private String  _playReadyFriendlyName;
    /**
     * Null means no PlayReady license acquisition URL is configured.
     */
    private String  _playReadyLicenseAcquisitionURL;
    /**
     * Optional blob sent in the PlayReady challenge. Null means none.
     */
    private String  _playReadyCustomData;

    // -----------------------------------------------------------------------------------------------------------------
    // Methods
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * @return if Widevine should try and acquire a persistent session
     */
    public boolean getWidevineUsePersistentSession() {
        // False when never set.
        return _widevineUsePersistentSession;
    }

    /**
     * @param usePersistentSession if Widevine should try and acquire a persistent session
     */
    public void setWidevineUsePersistentSession(boolean usePersistentSession) {
        _widevineUsePersistentSession = usePersistentSession;
    }

    /**
     * @return the WideVine server URL that will be used for communication for license acquisition
     */
    public String getWidevineServerURL() {
        return _widevineServerURL;
    }

    /**
     * @param serverURL the WideVine server URL that will be used for communication for license acquisition
     */
    public void setWidevineServerURL(String serverURL) {
        // An empty or malformed URL is not rejected here.
        _widevineServerURL = serverURL;
    }

    /**
     * @return optional friendly name for identifying this domain to the playready server
     */
    public String getPlayReadyFriendlyName() {
        return _playReadyFriendlyName;
    }

    /**
     * @param friendlyName optional friendly name for identifying this domain to the playready servers
     */
    public void setPlayReadyFriendlyName(String friendlyName) {
        _playReadyFriendlyName = friendlyName;
    }

    /**
     * @return the license acquisition URL, or null if not configured
     */
    public String getPlayReadyLicenseAcquisitionURL() {
        return _playReadyLicenseAcquisitionURL;
    }

    /**
     * @param licenseAcquisitionURL the license acquisition URL to used for acquiring PlayReady licenses
     */
    public void setPlayReadyLicenseAcquisitionURL(String licenseAcquisitionURL) {
        _playReadyLicenseAcquisitionURL = licenseAcquisitionURL;
    }

    /**
     * @return An application-defined data blob, or null if not defined, that is sent to the playready license server in
     * the challenge
     */
    public String getPlayReadyCustomData() {
        return _playReadyCustomData;
    }

    /**
     * @param customData An optional application-defined data blob that is sent to the playready license server in
     *                   the challenge
     */
    public void setPlayReadyCustomData(String customData) {
        // Passing null clears the custom data. No check is made on size or format.
        _playReadyCustomData = customData;
    }
}
