/*
 * Carries eight string fields for a refresh response, each with a getter and setter that simply
 * read or store it; unlike the apply-token response, every accessor here keeps the Sz prefix,
 * including the session id pair.
 */
package com.talletia.sdk.auth.info;

public class UnifiedAuthRefreshTokenRsp {
    String szAccessToken;
    /**
     * szExpiresIn is kept as a string with no parsing, so null or non-numeric text reaches callers
     * unchanged.
     */
    String szExpiresIn;
    /**
     * A refresh token returned here is only stored; replacing any earlier token held elsewhere is
     * left to the caller.
     */
    String szRefreshToken;
    /**
     * Fields default to null, so a caller checking szResultCode must handle an unset value.
     */
    String szResultCode;
    String szResultMessage;
    String szScope;
    String szSessionId;
    String szTokenType;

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

    public String getSzSessionId() {
        return this.szSessionId;
    }

    public String getSzTokenType() {
        return this.szTokenType;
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

    public void setSzSessionId(String szSessionId) {
        this.szSessionId = szSessionId;
    }

    public void setSzTokenType(String szTokenType) {
        this.szTokenType = szTokenType;
    }
}
