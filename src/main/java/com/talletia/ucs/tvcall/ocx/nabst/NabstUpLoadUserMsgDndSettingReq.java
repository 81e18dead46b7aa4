/*
 * Request holder for an account id, a session id and a NabstMsgDndSettingInfo payload, each stored
 * and returned by plain accessors.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadUserMsgDndSettingReq
{
    private String accountid = "";
    private String sessionID = "";
    /**
     * Null until settMsgDnd is called, after which it holds the reference passed in.
     */
    private NabstMsgDndSettingInfo tMsgDnd;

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

    public NabstMsgDndSettingInfo gettMsgDnd()
    {
        return tMsgDnd;
    }

    public void settMsgDnd(NabstMsgDndSettingInfo tMsgDnd)
    {
        this.tMsgDnd = tMsgDnd;
    }
}
