package com.talletia.ucs.tvcall.ocx.message;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

public class MsgRevokeRespInfo
{
    private String messageId = "";
    private ResultInfo resultInfo;
    private String sessionId = "";

    public String getMessageId()
    {
        return messageId;
    }

    public ResultInfo getResultInfo()
    {
        return resultInfo;
    }

    public String getSessionId()
    {
        return sessionId;
    }
}
