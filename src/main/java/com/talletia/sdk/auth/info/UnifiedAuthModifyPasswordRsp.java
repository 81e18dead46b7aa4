/*
 * Holds four string results, a result code and message, a session id and szSipDigest, each with a
 * getter and setter that only read or store the field.
 */
package com.talletia.sdk.auth.info;

public class UnifiedAuthModifyPasswordRsp {
    /**
     * Result codes stay as strings and are not interpreted here, so callers decide which values
     * mean success; every field is null until set.
     */
    String szResultCode;
    String szResultMessage;
    String szSessionId;
    String szSipDigest;

    public String getSzResultCode() {
        return this.szResultCode;
    }

    public String getSzResultMessage() {
        return this.szResultMessage;
    }

    public String getSzSessionId() {
        return this.szSessionId;
    }

    public String getSzSipDigest() {
        return this.szSipDigest;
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

    public void setSzSipDigest(String szSipDigest) {
        this.szSipDigest = szSipDigest;
    }
}
