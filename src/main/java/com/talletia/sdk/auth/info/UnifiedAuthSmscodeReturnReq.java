/*
 * Pairs a szMsisdn string with a szSmsCode string through plain accessors; both start as null, and
 * neither is validated or trimmed.
 */
package com.talletia.sdk.auth.info;

public class UnifiedAuthSmscodeReturnReq {
    String szMsisdn;
    String szSmsCode;

    public String getSzMsisdn() {
        return this.szMsisdn;
    }

    public String getSzSmsCode() {
        return this.szSmsCode;
    }

    public void setSzMsisdn(String szMsisdn) {
        this.szMsisdn = szMsisdn;
    }

    public void setSzSmsCode(String szSmsCode) {
        this.szSmsCode = szSmsCode;
    }
}
