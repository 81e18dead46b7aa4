/*
 * Carries a report that a group-chat message was revoked: the chat, the message and the sender's
 * URL. All three start as "", and the setters store whatever they are given, null included.
 */
package com.talletia.sdk.groupchat.info;

public class GroupChatMsgRevokeRptInfo
{
    private String chatId = "";
    private String messageId = "";
    private String senderUrl = "";

    public String getChatId()
    {
        return chatId;
    }

    public void setChatId(String chatId)
    {
        this.chatId = chatId;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public String getSenderUrl()
    {
        return senderUrl;
    }

    public void setSenderUrl(String senderUrl)
    {
        this.senderUrl = senderUrl;
    }
}
