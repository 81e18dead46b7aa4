/*
 * Request holder for an account id, a session id and a single archive byte, unlike most setting
 * requests in this package, which carry an object payload.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadUserMsgNotifySettingReq
{
    private String accountid = "";
    /**
     * Starts at 0; any byte from -128 to 127 is stored as given.
     */
    private byte archive = 0;
    private String sessionID = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public byte getArchive()
    {
        return archive;
    }

    public void setArchive(byte archive)
    {
        this.archive = archive;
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
