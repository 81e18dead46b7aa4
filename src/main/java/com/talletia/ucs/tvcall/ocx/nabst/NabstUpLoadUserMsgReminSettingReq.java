/*
 * Request holder for an account id, a session id and a NabstMsgReminderSettingInfo payload, each
 * reached through a getter and setter pair.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadUserMsgReminSettingReq
{
    private String accountid = "";
    private String sessionID = "";
    /**
     * Null until settMsgReminder is called, after which it holds the reference passed in.
     */
    private NabstMsgReminderSettingInfo tMsgReminder;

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

    public NabstMsgReminderSettingInfo gettMsgReminder()
    {
        return tMsgReminder;
    }

    public void settMsgReminder(NabstMsgReminderSettingInfo tMsgReminder)
    {
        this.tMsgReminder = tMsgReminder;
    }
}
