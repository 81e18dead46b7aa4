/*
 * Holds five strings, a session id, master id, consent, user name and password, read and written
 * through plain accessors with no checks.
 */
package com.talletia.sdk.auth.info;

public class UnifiedAuthResultReq {
    /**
     * Each field starts as the empty string, so getters return a non-null value until a setter
     * stores null; callers can compare or append on a fresh object without a null check.
     */
    String szSessionId = "";
    String szMasterId = "";
    String szConsent = "";
    String szUserName = "";
    String szPassWord = "";

    public String getSzConsent() {
        return this.szConsent;
    }

    public String getSzMasterId() {
        return this.szMasterId;
    }

    public String getSzPassWord() {
        return this.szPassWord;
    }

    public String getSzSessionId() {
        return this.szSessionId;
    }

    public String getSzUserName() {
        return this.szUserName;
    }

    public void setSzConsent(String szConsent) {
        this.szConsent = szConsent;
    }

    public void setSzMasterId(String szMasterId) {
        this.szMasterId = szMasterId;
    }

    public void setSzPassWord(String szPassWord) {
        this.szPassWord = szPassWord;
    }

    public void setSzSessionId(String szSessionId) {
        this.szSessionId = szSessionId;
    }

    public void setSzUserName(String szUserName) {
        this.szUserName = szUserName;
    }
}
