package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstSingMsgDndListOperationReq
{
    private String accountid = "";
    private byte operationType = 0;
    private String sessionID = "";
    private NabstSingMsgDndSettingInfo sinleMsgDndSettingInfo;

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setOperationType(byte operationType)
    {
        this.operationType = operationType;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public void setSinleMsgDndSettingInfo(NabstSingMsgDndSettingInfo sinleMsgDndSettingInfo)
    {
        this.sinleMsgDndSettingInfo = sinleMsgDndSettingInfo;
    }
}
