/*
 * Bundles an account id and a session id, both starting empty, with a byte operation type and one
 * group setting entry, each with a plain getter and setter.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstGroupMsgDndListOperationReq
{
    private String accountid = "";
    /**
     * Starts null and is stored by reference, so edits the caller makes to the entry after setting
     * it show through this request.
     */
    private NabstGroupMsgDndSettingInfo groupMsgDndSettingInfo;
    /**
     * A raw byte starting at zero; no code here limits it to any set of values.
     */
    private byte operationType = 0;
    private String sessionID = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public NabstGroupMsgDndSettingInfo getGroupMsgDndSettingInfo()
    {
        return groupMsgDndSettingInfo;
    }

    public void setGroupMsgDndSettingInfo(NabstGroupMsgDndSettingInfo groupMsgDndSettingInfo)
    {
        this.groupMsgDndSettingInfo = groupMsgDndSettingInfo;
    }

    public byte getOperationType()
    {
        return operationType;
    }

    public void setOperationType(byte operationType)
    {
        this.operationType = operationType;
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
