package com.talletia.sdk.groupchat.info;

public class GroupChatMultMsg
{
    private String chatId = "";
    private String contactId = "";
    private String dateTime = "";
    private String file = "";
    private int fileLen = 0;
    private String messageId = "";
    private int messageType = 0;

    public void setChatId(String chatId)
    {
        this.chatId = chatId;
    }

    public void setContactId(String contactId)
    {
        this.contactId = contactId;
    }

    public void setDateTime(String dateTime)
    {
        this.dateTime = dateTime;
    }

    public void setFile(String file)
    {
        this.file = file;
    }

    public void setFileLen(int fileLen)
    {
        this.fileLen = fileLen;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType)
    {
        this.messageType = messageType;
    }
}
