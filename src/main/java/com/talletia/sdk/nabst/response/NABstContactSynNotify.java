/*
 * Bundles an accountid, a byte changedType and one NABstContactInfo, passed in and out through
 * plain accessors with no checks.
 */
package com.talletia.sdk.nabst.response;

import com.talletia.sdk.nabst.info.NABstContactInfo;

public class NABstContactSynNotify {

    private String accountid = "";
    private byte changedType = 0;
    /**
     * Null until settContactInfo is called; the getter hands back the stored reference itself, so
     * callers share one object.
     */
    private NABstContactInfo tContactInfo;


    public String getAccountid() {
        return accountid;
    }

    public byte getChangedType() {
        return changedType;
    }

    public NABstContactInfo gettContactInfo() {
        return tContactInfo;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setChangedType(byte changedType) {
        this.changedType = changedType;
    }

    public void settContactInfo(NABstContactInfo tContactInfo) {
        this.tContactInfo = tContactInfo;
    }

}
