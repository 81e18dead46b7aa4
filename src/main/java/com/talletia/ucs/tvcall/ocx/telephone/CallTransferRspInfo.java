package com.talletia.ucs.tvcall.ocx.telephone;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

public class CallTransferRspInfo
{
    private ResultInfo resultInfo;
    private String szPeerNumber = "";
    private String szSessionId = "";
    private String szTransferDstNumber = "";
    private int iTransferType = 0;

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

    public String getSzTransferDstNumber()
    {
        return szTransferDstNumber;
    }

    public int getiTransferType()
    {
        return iTransferType;
    }
}
