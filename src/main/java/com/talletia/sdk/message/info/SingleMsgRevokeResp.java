/*
 * Carries the reply to a single-receiver message revoke: a session id, a message id and a
 * result-info object. No field has an initializer, so each getter returns null until its setter
 * runs.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.ZteResultInfo;

public class SingleMsgRevokeResp 
{
    private String sessionID;
    private String messageId;
    //结果信息
    private ZteResultInfo resultInfo;
    
    public String getMessageId()
    {
        return messageId;
    }
    /**
     * Null until setResultInfo is called.
     */
    public ZteResultInfo getResultInfo()
    {
        return resultInfo;
    }
    public String getSessionID()
    {
        return sessionID;
    }
    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }
    public void setResultInfo(ZteResultInfo resultInfo)
    {
        this.resultInfo = resultInfo;
    }
    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }
}
