package com.talletia.sdk.groupchat.info;

public class GroupChatMsgRevokeInfo
{
    private String chatId = "";
    private String messageId = "";

    public String getChatId()
    {
        return chatId;
    }

    public String getMessageId()
    {
        return messageId;
    }
}
