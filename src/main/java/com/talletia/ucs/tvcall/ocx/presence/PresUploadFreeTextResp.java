/*
 * Reports the outcome of a free-text upload as a ResultInfo, together with the accountid and
 * sessionID.
 */
package com.talletia.ucs.tvcall.ocx.presence;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

public class PresUploadFreeTextResp
{
    private String accountid = "";
    /**
     * Starts null until setResultInfo is called, unlike the two string fields, which start empty.
     */
    private ResultInfo resultInfo;
    private String sessionID = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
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
