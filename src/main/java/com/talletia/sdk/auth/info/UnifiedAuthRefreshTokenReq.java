/*
 * Bundles five strings for a refresh request, the app id and password, grant type, refresh token
 * and scope, behind plain getters and setters; every field is null until set.
 */
package com.talletia.sdk.auth.info;

public class UnifiedAuthRefreshTokenReq {
    String szAppId;
    String szAppPassWord;
    String szGrantType;
    /**
     * There is no constructor with arguments, so a caller builds the request with the default
     * constructor and then calls one setter per field before use.
     */
    String szRefreshToken;
    String szScope;

    public String getSzAppId() {
        return this.szAppId;
    }

    public String getSzAppPassWord() {
        return this.szAppPassWord;
    }

    public String getSzGrantType() {
        return this.szGrantType;
    }

    public String getSzRefreshToken() {
        return this.szRefreshToken;
    }

    public String getSzScope() {
        return this.szScope;
    }

    public void setSzAppId(String szAppId) {
        this.szAppId = szAppId;
    }

    public void setSzAppPassWord(String szAppPassWord) {
        this.szAppPassWord = szAppPassWord;
    }

    public void setSzGrantType(String szGrantType) {
        this.szGrantType = szGrantType;
    }

    public void setSzRefreshToken(String szRefreshToken) {
        this.szRefreshToken = szRefreshToken;
    }

    public void setSzScope(String szScope) {
        this.szScope = szScope;
    }
}
