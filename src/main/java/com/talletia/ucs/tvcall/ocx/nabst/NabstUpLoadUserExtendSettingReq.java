package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadUserExtendSettingReq
{
    private String accountid = "";
    private String sessionID = "";
    private NabstExtendSettingInfo tUserExtendSettingInfo;

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public void settUserExtendSettingInfo(NabstExtendSettingInfo tUserExtendSettingInfo)
    {
        this.tUserExtendSettingInfo = tUserExtendSettingInfo;
    }
}
