/*
 * Callback holder carrying an array of PresDocumentInfoNode, a ResultInfo and a session id, each
 * reached through a plain accessor pair.
 */
package com.talletia.ucs.tvcall.ocx.presence;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

public class PresCheckDocCallbackInfo
{
    /**
     * Null until setRespobjarray is called; the getter returns the stored array itself, so changes
     * to its elements are seen by everyone holding that array.
     */
    private PresDocumentInfoNode[] respobjarray;
    private ResultInfo resultInfo;
    private String sessionID = "";

    public PresDocumentInfoNode[] getRespobjarray()
    {
        return respobjarray;
    }

    public void setRespobjarray(PresDocumentInfoNode[] respobjarray)
    {
        this.respobjarray = respobjarray;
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
