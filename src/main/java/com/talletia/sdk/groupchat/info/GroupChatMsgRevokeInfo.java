/*
 * Carries the chat id and message id of a group-chat message to revoke; both start as "" and the
 * setters store values without any check.
 */
package com.talletia.sdk.groupchat.info;

public class GroupChatMsgRevokeInfo
{
    private String chatId = "";
    private String messageId = "";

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
}
