/*
 * Holds a request to revoke a message sent to a group: the receiver ids, the new message id and
 * the id of the message being revoked. Both ids start as empty strings and the list starts empty.
 */
package com.talletia.sdk.message.info;

import java.util.ArrayList;
import java.util.List;

public class GrpMsgRevokeInfo 
{
    //接收方联系人ID集合
    private List<String> receiverList;
    //消息ID
    private String messageId;
    //被撤回的消息ID
    private String oldMessageId;
    
    public GrpMsgRevokeInfo()
    {
        messageId = "";
        oldMessageId = "";
        receiverList = new ArrayList<String>();
    }

    public String getMessageId()
    {
        return messageId;
    }

    public String getOldMessageId()
    {
        return oldMessageId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding ids to it changes this object.
     */
    public List<String> getReceiverList()
    {
        return receiverList;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setOldMessageId(String oldMessageId)
    {
        this.oldMessageId = oldMessageId;
    }

    /**
     * Keeps the given reference, so a null here makes getReceiverList return null.
     */
    public void setReceiverList(List<String> receiverList)
    {
        this.receiverList = receiverList;
    }
}
