package com.talletia.ucs.tvcall.ocx.presence;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

public class PresUploadFreeTextResp
{
    private String accountid = "";
    private ResultInfo resultInfo;
    private String sessionID = "";

    public String getAccountid()
    {
        return accountid;
    }

    public ResultInfo getResultInfo()
    {
        return resultInfo;
    }

    public String getSessionID()
    {
        return sessionID;
    }
}
