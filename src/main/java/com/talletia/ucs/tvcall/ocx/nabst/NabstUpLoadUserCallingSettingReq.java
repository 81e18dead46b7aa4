/*
 * Request holder for an account id, a session id and a NabstCallingSettingInfo payload; no contact
 * id is carried, and the payload is exposed through the gett/sett accessor pair.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadUserCallingSettingReq
{
    private String accountid = "";
    private String sessionID = "";
    /**
     * Null until settUserCallingSettingInfo is called; the two ids start as empty strings.
     */
    private NabstCallingSettingInfo tUserCallingSettingInfo;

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

    public NabstCallingSettingInfo gettUserCallingSettingInfo()
    {
        return tUserCallingSettingInfo;
    }

    public void settUserCallingSettingInfo(NabstCallingSettingInfo tUserCallingSettingInfo)
    {
        this.tUserCallingSettingInfo = tUserCallingSettingInfo;
    }
}
