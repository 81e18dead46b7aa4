/*
 * Carries an account id and a session id, both starting empty, with a plain getter and setter for
 * each and no other logic.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstDeleteUserPrefReq
{
    private String accountid = "";
    private String sessionID = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }
}
