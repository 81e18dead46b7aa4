/*
 * Holds a request to revoke a message sent to one receiver: the receiver URI, the new message id
 * and the id of the message being revoked. All three start as empty strings, and the setters store
 * any value, including null, as given.
 */
package com.talletia.sdk.message.info;

public class SingleMsgRevokeInfo 
{
    //接收方联系人ID
    private String receiverUri;
    //消息ID
    private String messageId;
    //被撤回的消息ID
    private String oldMessageId;
    
    public SingleMsgRevokeInfo()
    {
        messageId = "";
        oldMessageId = "";
        receiverUri = "";
    }
    
    public String getMessageId()
    {
        return messageId;
    }
    public String getOldMessageId()
    {
        return oldMessageId;
    }
    public String getReceiverUri()
    {
        return receiverUri;
    }
    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }
    public void setOldMessageId(String oldMessageId)
    {
        this.oldMessageId = oldMessageId;
    }
    public void setReceiverUri(String receiverUri)
    {
        this.receiverUri = receiverUri;
    }
}
