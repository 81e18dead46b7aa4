package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstGroupMsgDndListOperationReq
{
    private String accountid = "";
    private NabstGroupMsgDndSettingInfo groupMsgDndSettingInfo;
    private byte operationType = 0;
    private String sessionID = "";

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setGroupMsgDndSettingInfo(NabstGroupMsgDndSettingInfo groupMsgDndSettingInfo)
    {
        this.groupMsgDndSettingInfo = groupMsgDndSettingInfo;
    }

    public void setOperationType(byte operationType)
    {
        this.operationType = operationType;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }
}
