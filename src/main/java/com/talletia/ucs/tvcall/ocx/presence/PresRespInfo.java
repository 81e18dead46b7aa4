/*
 * Wraps a PresUniversalResp body with a ResultInfo and a sessionID, so one object carries the
 * response fields, their outcome and the session.
 */
package com.talletia.ucs.tvcall.ocx.presence;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

public class PresRespInfo
{
    /**
     * Both object fields start null, so a freshly built instance needs a null check before either
     * is used. sessionID starts as an empty string.
     */
    private PresUniversalResp presUniversalResp;
    private ResultInfo resultInfo;
    private String sessionID = "";

    public PresUniversalResp getPresUniversalResp()
    {
        return presUniversalResp;
    }

    public void setPresUniversalResp(PresUniversalResp presUniversalResp)
    {
        this.presUniversalResp = presUniversalResp;
    }

    public ResultInfo getResultInfo()
    {
        return resultInfo;
    }

    public void setResultInfo(ResultInfo resultInfo)
    {
        this.resultInfo = resultInfo;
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
