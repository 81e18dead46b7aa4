package com.talletia.ucs.tvcall.ocx.presence;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

public class PresCheckDocCallbackInfo
{
    private PresDocumentInfoNode[] respobjarray;
    private ResultInfo resultInfo;
    private String sessionID = "";

    public PresDocumentInfoNode[] getRespobjarray()
    {
        return respobjarray;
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
