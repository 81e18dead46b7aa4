/*
 * Holds five string outputs, a session id, result code and message, a code and a state, each
 * behind a getter and setter that only read or store the field.
 */
package com.talletia.sdk.auth.info;

public class UnifiedAuthResultRsp {
    /**
     * Like the matching request class, fields start as the empty string rather than null, so an
     * object whose setters never ran reports an empty result code instead of null.
     */
    String szSessionId = "";
    String szResultCode = "";
    String szResultMessage = "";
    String szCode = "";
    String szState = "";

    public String getSzCode() {
        return this.szCode;
    }

    public String getSzResultCode() {
        return this.szResultCode;
    }

    public String getSzResultMessage() {
        return this.szResultMessage;
    }

    public String getSzSessionId() {
        return this.szSessionId;
    }

    public String getSzState() {
        return this.szState;
    }

    public void setSzCode(String szCode) {
        this.szCode = szCode;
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

    public void setSzState(String szState) {
        this.szState = szState;
    }
}
