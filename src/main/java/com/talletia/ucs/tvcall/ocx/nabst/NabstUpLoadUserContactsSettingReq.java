/*
 * Request holder carrying an account id, a session id and a NabstContactsSettingInfo payload, each
 * stored and returned unchanged by its accessor pair.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadUserContactsSettingReq
{
    private String accountid = "";
    private String sessionID = "";
    /**
     * Null until settUserContactsSettingInfo is called; the setter assigns the argument directly,
     * so the holder keeps the very reference it was given.
     */
    private NabstContactsSettingInfo tUserContactsSettingInfo;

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

    public NabstContactsSettingInfo gettUserContactsSettingInfo()
    {
        return tUserContactsSettingInfo;
    }

    public void settUserContactsSettingInfo(NabstContactsSettingInfo tUserContactsSettingInfo)
    {
        this.tUserContactsSettingInfo = tUserContactsSettingInfo;
    }
}
