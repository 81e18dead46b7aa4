/*
 * Holds a result code, result message and session id as strings, each behind a getter and setter
 * that only read or store the field.
 */
package com.talletia.sdk.auth.info;

public class UnifiedAuthSmscodeReturnRsp {
    /**
     * All three start as null, unlike the result request and response classes, which default to
     * empty strings.
     */
    String szResultCode;
    String szResultMessage;
    String szSessionId;

    public String getSzResultCode() {
        return this.szResultCode;
    }

    public String getSzResultMessage() {
        return this.szResultMessage;
    }

    public String getSzSessionId() {
        return this.szSessionId;
    }

    public void setSzResultCode(String szResultCode) {
        this.szResultCode = szResultCode;
    }

    public void setSzResultMessage(String szResultMessage) {
        this.szResultMessage = szResultMessage;
    }

    public void setSzSessionId(String szSessionId) {
        this.szSessionId = szSessionId;
    }
}
