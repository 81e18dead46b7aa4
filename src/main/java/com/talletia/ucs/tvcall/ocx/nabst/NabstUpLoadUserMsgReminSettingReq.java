package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadUserMsgReminSettingReq
{
    private String accountid = "";
    private String sessionID = "";
    private NabstMsgReminderSettingInfo tMsgReminder;

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public void settMsgReminder(NabstMsgReminderSettingInfo tMsgReminder)
    {
        this.tMsgReminder = tMsgReminder;
    }
}
