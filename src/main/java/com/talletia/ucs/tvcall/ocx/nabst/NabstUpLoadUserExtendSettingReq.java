/*
 * Request holder with an account id, a session id and a NabstExtendSettingInfo payload; no contact
 * id is carried, and each accessor reads or writes its field directly.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadUserExtendSettingReq
{
    private String accountid = "";
    private String sessionID = "";
    /**
     * Null until settUserExtendSettingInfo is called; the ids start as empty strings.
     */
    private NabstExtendSettingInfo tUserExtendSettingInfo;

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

    public NabstExtendSettingInfo gettUserExtendSettingInfo()
    {
        return tUserExtendSettingInfo;
    }

    public void settUserExtendSettingInfo(NabstExtendSettingInfo tUserExtendSettingInfo)
    {
        this.tUserExtendSettingInfo = tUserExtendSettingInfo;
    }
}
