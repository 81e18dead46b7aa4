/*
 * Getter-only holder of a group chat item: chat, contact and message ids, dateTime, file, fileLen
 * and messageType. No method here changes a field, so each getter returns its initial "" or 0.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

public class GroupChatRecvMultInfo
{
    private String chatId = "";
    private String contactId = "";
    private String dateTime = "";
    private String file = "";
    private int fileLen = 0;
    private String messageId = "";
    private int messageType = 0;

    public String getChatId()
    {
        return chatId;
    }

    public String getContactId()
    {
        return contactId;
    }

    public String getDateTime()
    {
        return dateTime;
    }

    public String getFile()
    {
        return file;
    }

    public int getFileLen()
    {
        return fileLen;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public int getMessageType()
    {
        return messageType;
    }
}
