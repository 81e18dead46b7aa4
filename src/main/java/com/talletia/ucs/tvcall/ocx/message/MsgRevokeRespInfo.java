/*
 * Mutable bean pairing a message identifier and a session identifier with a ResultInfo object from
 * the parent package.
 */
package com.talletia.ucs.tvcall.ocx.message;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

public class MsgRevokeRespInfo
{
    private String messageId = "";
    /**
     * Has no initialiser, so getResultInfo returns null until setResultInfo is called, unlike the
     * two string fields, which start empty.
     */
    private ResultInfo resultInfo;
    private String sessionId = "";

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public ResultInfo getResultInfo()
    {
        return resultInfo;
    }

    public void setResultInfo(ResultInfo resultInfo)
    {
        this.resultInfo = resultInfo;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }
}
