/*
 * Stores sessionID, accountid and contactid strings through plain getters and setters, with no
 * validation.
 */
package com.talletia.sdk.nabst.response;

public class NABstDeleteContactResp {

    /**
     * Each field starts as an empty string, so a getter returns null only after a setter was given
     * null.
     */
    private String sessionID="";
    private String accountid="";
    private String contactid="";

    public String getAccountid() {
        return accountid;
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

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

}
