/*
 * Pairs an account id with one NABstMsgReminderSettingInfo in a request object. The id starts as
 * an empty string and the reminder as null until set, and the accessors store and return values
 * unchanged.
 */
package com.talletia.sdk.nabst.request;

import com.talletia.sdk.nabst.info.NABstMsgReminderSettingInfo;

public class NABstUpLoadUserMsgReminSettingReq
{
    private String accountid = "";
    private NABstMsgReminderSettingInfo tMsgReminder;

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public NABstMsgReminderSettingInfo gettMsgReminder()
    {
        return tMsgReminder;
    }

    public void settMsgReminder(NABstMsgReminderSettingInfo tMsgReminder)
    {
        this.tMsgReminder = tMsgReminder;
    }
}
