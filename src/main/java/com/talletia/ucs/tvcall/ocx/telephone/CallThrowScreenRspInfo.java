package com.talletia.ucs.tvcall.ocx.telephone;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

public class CallThrowScreenRspInfo
{
    private int currentCallType = 0;
    private ResultInfo resultInfo;
    private String szPeerNumber = "";
    private String szSessionId = "";
    private String szThrowScreenDstNumber = "";

    public int getCurrentCallType()
    {
        return currentCallType;
    }

    public ResultInfo getResultInfo()
    {
        return resultInfo;
    }

    public String getSzPeerNumber()
    {
        return szPeerNumber;
    }

    public String getSzSessionId()
    {
        return szSessionId;
    }

    public String getSzThrowScreenDstNumber()
    {
        return szThrowScreenDstNumber;
    }
}
