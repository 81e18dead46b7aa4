/*
 * Carries a request to upload a contact's birthday, identified by session, account and contact
 * ids; all four strings start empty rather than null.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadContactBirthdayReq {
    private String accountid = "";
    private String sessionID = "";
    private String contactid = "";
    /**
     * Kept as plain text; this class neither parses nor checks its format.
     */
    private String birthday = "";

    public String getAccountid() {
        return accountid;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getContactid() {
        return contactid;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
}
