/*
 * Describes one group-chat message with a file part: the chat, the contact, a date-time string,
 * the file, its length, the message id and a numeric type. Strings default to "" and numbers to 0,
 * and no setter checks its argument.
 */
package com.talletia.sdk.groupchat.info;

public class GroupChatMultMsg
{
    private String chatId = "";
    private String contactId = "";
    private String dateTime = "";
    private String file = "";
    /**
     * An int, so it holds at most Integer.MAX_VALUE; nothing here compares it with the real size
     * of the file.
     */
    private int fileLen = 0;
    private String messageId = "";
    private int messageType = 0;

    public String getChatId()
    {
        return chatId;
    }

    public void setChatId(String chatId)
    {
        this.chatId = chatId;
    }

    public String getContactId()
    {
        return contactId;
    }

    public void setContactId(String contactId)
    {
        this.contactId = contactId;
    }

    public String getDateTime()
    {
        return dateTime;
    }

    public void setDateTime(String dateTime)
    {
        this.dateTime = dateTime;
    }

    public String getFile()
    {
        return file;
    }

    public void setFile(String file)
    {
        this.file = file;
    }

    public int getFileLen()
    {
        return fileLen;
    }

    public void setFileLen(int fileLen)
    {
        this.fileLen = fileLen;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public int getMessageType()
    {
        return messageType;
    }

    public void setMessageType(int messageType)
    {
        this.messageType = messageType;
    }
}
