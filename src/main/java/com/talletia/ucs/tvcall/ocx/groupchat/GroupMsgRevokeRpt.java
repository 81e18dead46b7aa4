/*
 * Exposes a chat identifier, message identifier and sender URL through getters only; the class
 * declares no setters for their empty-string defaults.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

public class GroupMsgRevokeRpt
{
    private String chatId = "";
    private String messageId = "";
    private String senderUrl = "";

    public String getChatId()
    {
        return chatId;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public String getSenderUrl()
    {
        return senderUrl;
    }
}
