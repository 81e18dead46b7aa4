/*
 * Holds the same four fields as CallTransferReqInfo (peer number, session id, destination number
 * and iTransferType) plus a ResultInfo with the outcome.
 */
package com.talletia.ucs.tvcall.ocx.telephone;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

public class CallTransferRspInfo
{
    /**
     * resultInfo starts null until setResultInfo is called, while the four transfer fields start
     * as empty strings and 0.
     */
    private ResultInfo resultInfo;
    private String szPeerNumber = "";
    private String szSessionId = "";
    private String szTransferDstNumber = "";
    private int iTransferType = 0;

    public ResultInfo getResultInfo()
    {
        return resultInfo;
    }

    public void setResultInfo(ResultInfo resultInfo)
    {
        this.resultInfo = resultInfo;
    }

    public String getSzPeerNumber()
    {
        return szPeerNumber;
    }

    public void setSzPeerNumber(String szPeerNumber)
    {
        this.szPeerNumber = szPeerNumber;
    }

    public String getSzSessionId()
    {
        return szSessionId;
    }

    public void setSzSessionId(String szSessionId)
    {
        this.szSessionId = szSessionId;
    }

    public String getSzTransferDstNumber()
    {
        return szTransferDstNumber;
    }

    public void setSzTransferDstNumber(String szTransferDstNumber)
    {
        this.szTransferDstNumber = szTransferDstNumber;
    }

    public int getiTransferType()
    {
        return iTransferType;
    }

    public void setiTransferType(int iTransferType)
    {
        this.iTransferType = iTransferType;
    }
}
