package com.talletia.ucs.tvcall.ocx.nab;

import java.util.List;

public class OfflineNabCallbackInfo
{
    private List<ContactAddressResp> addressInfoList;
    private OfflineContactInfo offlineContactInfo;
    private String sessionID = "";

    public List<ContactAddressResp> getAddressInfoList()
    {
        return addressInfoList;
    }

    public OfflineContactInfo getOfflineContactInfo()
    {
        return offlineContactInfo;
    }

    public String getSessionID()
    {
        return sessionID;
    }
}
