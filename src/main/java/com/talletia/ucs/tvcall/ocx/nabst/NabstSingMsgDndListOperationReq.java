/*
 * Bundles an account id and a session id, both starting empty, with a byte operation type and one
 * single setting entry, each with a plain getter and setter.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstSingMsgDndListOperationReq
{
    private String accountid = "";
    /**
     * A raw byte starting at zero; no code here limits it to any set of values.
     */
    private byte operationType = 0;
    private String sessionID = "";
    /**
     * Starts null and is stored by reference, so edits the caller makes to the entry after setting
     * it show through this request.
     */
    private NabstSingMsgDndSettingInfo sinleMsgDndSettingInfo;

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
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

    public NabstSingMsgDndSettingInfo getSinleMsgDndSettingInfo()
    {
        return sinleMsgDndSettingInfo;
    }

    public void setSinleMsgDndSettingInfo(NabstSingMsgDndSettingInfo sinleMsgDndSettingInfo)
    {
        this.sinleMsgDndSettingInfo = sinleMsgDndSettingInfo;
    }
}
