/*
 * Carries an account id and a session id, both starting empty, and a byte mode starting at zero;
 * the mode is stored as a raw byte with no range check.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstGetDirectoryReq
{
    private String accountid = "";
    private byte actionMode = 0;
    private String sessionID = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setActionMode(byte actionMode)
    {
        this.actionMode = actionMode;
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
