package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadUserCallingSettingReq
{
    private String accountid = "";
    private String sessionID = "";
    private NabstCallingSettingInfo tUserCallingSettingInfo;

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public void settUserCallingSettingInfo(NabstCallingSettingInfo tUserCallingSettingInfo)
    {
        this.tUserCallingSettingInfo = tUserCallingSettingInfo;
    }
}
