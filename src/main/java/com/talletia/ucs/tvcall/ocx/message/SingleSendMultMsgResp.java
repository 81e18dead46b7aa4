/*
 * Holds a session ID and a message ID as strings; both start empty rather than null, and the
 * setters store whatever they receive, null included.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class SingleSendMultMsgResp
{
    private String sessionId = "";
    
    private String messageId = "";
    
    public String getMessageId()
    {
        return messageId;
    }
    
    public String getSessionId()
    {
        return sessionId;
    }
    
    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }
    
    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }
}
