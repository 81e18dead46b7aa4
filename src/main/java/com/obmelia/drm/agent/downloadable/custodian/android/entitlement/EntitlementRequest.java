/*
 * Pairs the bytes of an entitlement request with an optional server URL. Both are set only in a
 * constructor and are read back unchanged through the getters.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.entitlement;

/**
 * An entitlement to be made from custodian system
 */
public class EntitlementRequest {

    // -----------------------------------------------------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------------------------------------------------

    private byte[] _entitlementRequestData;
    
    /**
     * Stays null when the constructor that takes only the byte array is used.
     */
    private String _serverURL;

    // -----------------------------------------------------------------------------------------------------------------
    // Constructor
    // -----------------------------------------------------------------------------------------------------------------

    public EntitlementRequest(String serverURL, byte[] entitlementRequestData) {
    	// Neither argument is checked for null.
    	this._entitlementRequestData = entitlementRequestData;
    	this._serverURL = serverURL;
    }

    /**
     * Leaves the server URL null, so getServerURL returns null for requests built this way.
     */
    public EntitlementRequest(byte[] entitlementRequestData) {
    	_entitlementRequestData = entitlementRequestData;
    }
    
    // -----------------------------------------------------------------------------------------------------------------
    // Methods
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * @return entitlement request data being sent to server
     */
    public byte[] getEntitlementRequestData() {
        // Returns the stored array itself, so any change the caller makes to it also changes this
        // request.
        return _entitlementRequestData;
    }
    
    /** 
     * 
     * @return entitlement server URL 
     */
    public String getServerURL() {
        return _serverURL;
    }
}
