/*
 * Reports the result of a throw-screen call operation: the currentCallType code, a ResultInfo, the
 * peer number, the session id and the throw-screen destination number.
 */
package com.talletia.ucs.tvcall.ocx.telephone;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

public class CallThrowScreenRspInfo
{
    /**
     * currentCallType is an int that defaults to 0, and its setter stores it without a range
     * check.
     */
    private int currentCallType = 0;
    /**
     * Starts null, unlike the string fields, which start empty, so a reader must check it before
     * asking for the result.
     */
    private ResultInfo resultInfo;
    private String szPeerNumber = "";
    private String szSessionId = "";
    private String szThrowScreenDstNumber = "";

    public int getCurrentCallType()
    {
        return currentCallType;
    }

    public void setCurrentCallType(int currentCallType)
    {
        this.currentCallType = currentCallType;
    }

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

    public String getSzThrowScreenDstNumber()
    {
        return szThrowScreenDstNumber;
    }

    public void setSzThrowScreenDstNumber(String szThrowScreenDstNumber)
    {
        this.szThrowScreenDstNumber = szThrowScreenDstNumber;
    }
}
