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
