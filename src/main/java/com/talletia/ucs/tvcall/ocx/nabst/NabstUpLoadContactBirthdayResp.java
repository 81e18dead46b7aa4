/*
 * Carries the reply to uploading a contact's birthday: session, account and contact ids, each
 * empty by default, plus a ResultInfo created up front so gettResultInfo returns an object even
 * when no result was set.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

public class NabstUpLoadContactBirthdayResp {
    private String sessionID = "";
    private String accountid = "";
    private String contactid = "";
    private ResultInfo tResultInfo = new ResultInfo();

    public String getAccountid() {
        return accountid;
    }

    public String getContactid() {
        return contactid;
    }

    public String getSessionID() {
        return sessionID;
    }

    public ResultInfo gettResultInfo() {
        return tResultInfo;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    /**
     * The reference is stored as given; passing null replaces the default object, and
     * gettResultInfo then returns null.
     */
    public void settResultInfo(ResultInfo tResultInfo) {
        this.tResultInfo = tResultInfo;
    }

}
