package com.talletia.sdk.groupchat.info;

public class GroupChatMsgRevokeRptInfo
{
    private String chatId = "";
    private String messageId = "";
    private String senderUrl = "";

    public void setChatId(String chatId)
    {
        this.chatId = chatId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setSenderUrl(String senderUrl)
    {
        this.senderUrl = senderUrl;
    }
}
