/*
 * Holds a revoke notice received for one message: the sender URI, the new message id and the id of
 * the revoked message. All three start as empty strings and are set independently.
 */
package com.talletia.sdk.message.info;

public class SingleMsgRevokeRptInfo {
    /**
     * Sender URI; it has no comment of its own and starts as an empty string like the other two
     * fields.
     */
    private String sendUri;
    //消息id
    private String messageId;
    //撤回消息id
    private String oldMessageId;
    
    public SingleMsgRevokeRptInfo()
    {
        sendUri = ""; 
        messageId = ""; 
        oldMessageId = ""; 
    }
    
    public String getMessageId()
    {
        return messageId;
    }
    public String getOldMessageId()
    {
        return oldMessageId;
    }
    public String getSendUri()
    {
        return sendUri;
    }
    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }
    public void setOldMessageId(String oldMessageId)
    {
        this.oldMessageId = oldMessageId;
    }
    public void setSendUri(String sendUri)
    {
        this.sendUri = sendUri;
    }
}
