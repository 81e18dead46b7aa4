package com.talletia.ucs.tvcall.ocx.presence;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

public class PresRespInfo
{
    private PresUniversalResp presUniversalResp;
    private ResultInfo resultInfo;
    private String sessionID = "";

    public PresUniversalResp getPresUniversalResp()
    {
        return presUniversalResp;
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
