/*
 * Wraps a single szMsisdn string with a getter and setter; it stays null until set.
 */
package com.talletia.sdk.auth.info;

public class UnifiedAuthSmsVerificationReq {
    String szMsisdn;

    public String getSzMsisdn() {
        return this.szMsisdn;
    }

    public void setSzMsisdn(String szMsisdn) {
        this.szMsisdn = szMsisdn;
    }
}
