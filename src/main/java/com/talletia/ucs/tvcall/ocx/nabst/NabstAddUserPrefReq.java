/*
 * Bundles an account id and a session id, each starting empty, with a byte flag starting at zero
 * and a settings object that stays null until set.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstAddUserPrefReq
{
    private String accountid = "";
    private byte isInnerOper = 0;
    private String sessionID = "";
    /**
     * Held by reference, so any change the caller makes to the settings object after setting it
     * shows through this request too.
     */
    private NabstPersonalUserSettingInfo userSettingInfo;

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setIsInnerOper(byte isInnerOper)
    {
        this.isInnerOper = isInnerOper;
    }

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public NabstPersonalUserSettingInfo getUserSettingInfo()
    {
        return userSettingInfo;
    }

    public void setUserSettingInfo(NabstPersonalUserSettingInfo userSettingInfo)
    {
        this.userSettingInfo = userSettingInfo;
    }
}
