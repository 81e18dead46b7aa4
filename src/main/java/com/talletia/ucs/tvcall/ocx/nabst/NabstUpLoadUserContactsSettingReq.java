package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadUserContactsSettingReq
{
    private String accountid = "";
    private String sessionID = "";
    private NabstContactsSettingInfo tUserContactsSettingInfo;

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public void settUserContactsSettingInfo(NabstContactsSettingInfo tUserContactsSettingInfo)
    {
        this.tUserContactsSettingInfo = tUserContactsSettingInfo;
    }
}
