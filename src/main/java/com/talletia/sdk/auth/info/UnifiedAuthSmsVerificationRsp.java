/*
 * Holds three strings, a result code, result message and session id, each read and written through
 * a plain getter and setter with no checks.
 */
package com.talletia.sdk.auth.info;

public class UnifiedAuthSmsVerificationRsp {
    /**
     * Fields default to null, so an unset result code reads back as null rather than an empty
     * string.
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
