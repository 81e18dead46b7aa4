/*
 * Carries eight string results of a token request, exposed through getters and setters that only
 * read or store the field; every field is null until a setter runs.
 */
package com.talletia.sdk.auth.info;

public class UnifiedAuthApplyTokenRsp {
    String szAccessToken;
    /**
     * The expiry is held as text, so any caller that needs a number must parse it and handle null
     * or non-numeric content itself.
     */
    String szExpiresIn;
    String szRefreshToken;
    String szResultCode;
    String szResultMessage;
    String szScope;
    String szSessionId;
    String szTokenType;

    /**
     * Unlike the other accessors, this pair drops the Sz prefix, so bean-style introspection sees
     * a property named sessionId rather than szSessionId; code that maps fields by accessor name
     * must allow for this.
     */
    public String getSessionId() {
        return this.szSessionId;
    }

    public String getSzAccessToken() {
        return this.szAccessToken;
    }

    public String getSzExpiresIn() {
        return this.szExpiresIn;
    }

    public String getSzRefreshToken() {
        return this.szRefreshToken;
    }

    public String getSzResultCode() {
        return this.szResultCode;
    }

    public String getSzResultMessage() {
        return this.szResultMessage;
    }

    public String getSzScope() {
        return this.szScope;
    }

    public String getSzTokenType() {
        return this.szTokenType;
    }

    public void setSessionId(String szSessionId) {
        this.szSessionId = szSessionId;
    }

    public void setSzAccessToken(String szAccessToken) {
        this.szAccessToken = szAccessToken;
    }

    public void setSzExpiresIn(String szExpiresIn) {
        this.szExpiresIn = szExpiresIn;
    }

    public void setSzRefreshToken(String szRefreshToken) {
        this.szRefreshToken = szRefreshToken;
    }

    public void setSzResultCode(String szResultCode) {
        this.szResultCode = szResultCode;
    }

    public void setSzResultMessage(String szResultMessage) {
        this.szResultMessage = szResultMessage;
    }

    public void setSzScope(String szScope) {
        this.szScope = szScope;
    }

    public void setSzTokenType(String szTokenType) {
        this.szTokenType = szTokenType;
    }
}
