/*
 * Mutable bean holding a list of ContactAddressResp entries, an OfflineContactInfo and a session
 * ID, each with a getter and setter.
 */
package com.talletia.ucs.tvcall.ocx.nab;

import java.util.List;

public class OfflineNabCallbackInfo
{
    /**
     * Both object fields start null. The list setter stores the caller's reference, so getters
     * return null until set and reflect the caller's later changes afterwards.
     */
    private List<ContactAddressResp> addressInfoList;
    private OfflineContactInfo offlineContactInfo;
    private String sessionID = "";

    public List<ContactAddressResp> getAddressInfoList()
    {
        return addressInfoList;
    }

    public void setAddressInfoList(List<ContactAddressResp> addressInfoList)
    {
        this.addressInfoList = addressInfoList;
    }

    public OfflineContactInfo getOfflineContactInfo()
    {
        return offlineContactInfo;
    }

    public void setOfflineContactInfo(OfflineContactInfo offlineContactInfo)
    {
        this.offlineContactInfo = offlineContactInfo;
    }

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }
}
