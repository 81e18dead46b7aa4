/*
 * Request holder for an account id, a session id and a single teleReceiver byte instead of an
 * object payload.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadUserMsgPlayModSettingReq
{
    private String accountid = "";
    private String sessionID = "";
    /**
     * Defaults to 0; setTeleReceiver stores any byte value from -128 to 127 unchanged.
     */
    private byte teleReceiver = 0;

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

    public byte getTeleReceiver()
    {
        return teleReceiver;
    }

    public void setTeleReceiver(byte teleReceiver)
    {
        this.teleReceiver = teleReceiver;
    }
}
