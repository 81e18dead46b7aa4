/*
 * Holds the request fields for loading a user's preferences: a session ID and an account id, both
 * starting as empty strings rather than null, and two byte codes that stay zero until set.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstLoadUserPrefReq {
    private String sessionID = "";
    private String accountid = "";
    /**
     * Both byte codes are stored exactly as given, with no range check.
     */
    private byte isInnerOper;
    private byte changedType;

    public String getAccountid() {
        return accountid;
    }

    public byte getChangedType() {
        return changedType;
    }

    public byte getIsInnerOper() {
        return isInnerOper;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setChangedType(byte changedType) {
        this.changedType = changedType;
    }

    public void setIsInnerOper(byte isInnerOper) {
        this.isInnerOper = isInnerOper;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

}
