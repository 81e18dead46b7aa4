/*
 * Holds eight string values for a token request, each read and written through a matching getter
 * and setter pair with no checks or conversion; every field is null until its setter runs.
 */
package com.talletia.sdk.auth.info;

public class UnifiedAuthApplyTokenReq {
    /**
     * Fields have package access, so other classes in this package can read or change them
     * directly without going through the setters below.
     */
    String szAppId;
    String szAppPassWord;
    String szCode;
    String szGrantType;
    String szPassWord;
    String szRedirectUri;
    String szScope;
    String szUserName;

    public String getSzAppId() {
        return this.szAppId;
    }

    public String getSzAppPassWord() {
        return this.szAppPassWord;
    }

    public String getSzCode() {
        return this.szCode;
    }

    public String getSzGrantType() {
        return this.szGrantType;
    }

    public String getSzPassWord() {
        return this.szPassWord;
    }

    public String getSzRedirectUri() {
        return this.szRedirectUri;
    }

    public String getSzScope() {
        return this.szScope;
    }

    public String getSzUserName() {
        return this.szUserName;
    }

    /**
     * Setters store the given reference as is, including null or an empty string; nothing here
     * checks that required values are present.
     */
    public void setSzAppId(String szAppId) {
        this.szAppId = szAppId;
    }

    public void setSzAppPassWord(String szAppPassWord) {
        this.szAppPassWord = szAppPassWord;
    }

    public void setSzCode(String szCode) {
        this.szCode = szCode;
    }

    public void setSzGrantType(String szGrantType) {
        this.szGrantType = szGrantType;
    }

    public void setSzPassWord(String szPassWord) {
        this.szPassWord = szPassWord;
    }

    public void setSzRedirectUri(String szRedirectUri) {
        this.szRedirectUri = szRedirectUri;
    }

    public void setSzScope(String szScope) {
        this.szScope = szScope;
    }

    public void setSzUserName(String szUserName) {
        this.szUserName = szUserName;
    }
}
