/*
 * Holds eleven string results of the start request, covering a code, tokens with their type,
 * expiry and scope, the redirect URI, state, result code and message, and a session id. Every
 * accessor only reads or stores a field, and nothing enforces which fields are filled together.
 */
package com.talletia.sdk.auth.info;

public class UnifiedAuthStartRsp {
    String szAccessToken;
    String szCode;
    String szExpiresIn;
    String szRedirectUri;
    String szRefreshToken;
    String szResultCode;
    String szResultMessage;
    String szScope;
    String szSessionId;
    String szState;
    String szTokenType;

    /**
     * getSessionId and getSzSessionId both return szSessionId, so either name reads the same
     * value; bean-style introspection reports two properties, sessionId and szSessionId, backed by
     * one field.
     */
    public String getSessionId() {
        return this.szSessionId;
    }

    public String getSzAccessToken() {
        return this.szAccessToken;
    }

    public String getSzCode() {
        return this.szCode;
    }

    public String getSzExpiresIn() {
        return this.szExpiresIn;
    }

    public String getSzRedirectUri() {
        return this.szRedirectUri;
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

    public String getSzState() {
        return this.szState;
    }

    public String getSzTokenType() {
        return this.szTokenType;
    }

    /**
     * setSessionId and setSzSessionId both write szSessionId, so whichever runs last wins: calling
     * setSessionId with one value and then setSzSessionId with another leaves only the second.
     */
    public void setSessionId(String szSessionId) {
        this.szSessionId = szSessionId;
    }

    public void setSzAccessToken(String szAccessToken) {
        this.szAccessToken = szAccessToken;
    }

    public void setSzCode(String szCode) {
        this.szCode = szCode;
    }

    public void setSzExpiresIn(String szExpiresIn) {
        this.szExpiresIn = szExpiresIn;
    }

    public void setSzRedirectUri(String szRedirectUri) {
        this.szRedirectUri = szRedirectUri;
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

    public void setSzState(String szState) {
        this.szState = szState;
    }

    public void setSzTokenType(String szTokenType) {
        this.szTokenType = szTokenType;
    }
}
