/*
 * Holds three strings, szMsisdn plus the current and new passwords, set and read through plain
 * accessors; unset fields stay null, and nothing here compares or checks the two passwords.
 */
package com.talletia.sdk.auth.info;

public class UnifiedAuthModifyPasswordReq {
    String szMsisdn;
    String szNewPassWord;
    String szPassWord;

    public String getSzMsisdn() {
        return this.szMsisdn;
    }

    public String getSzNewPassWord() {
        return this.szNewPassWord;
    }

    public String getSzPassWord() {
        return this.szPassWord;
    }

    public void setSzMsisdn(String szMsisdn) {
        this.szMsisdn = szMsisdn;
    }

    public void setSzNewPassWord(String szNewPassWord) {
        this.szNewPassWord = szNewPassWord;
    }

    public void setSzPassWord(String szPassWord) {
        this.szPassWord = szPassWord;
    }
}
