/*
 * Chat id, message id, filetranId, finishSize and tranRate with getters only; no method in this
 * class changes them from their initial "" or 0.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

public class GroupChatGetFileRate
{
    private String chatId = "";
    private String filetranId = "";
    private int finishSize = 0;
    private String messageId = "";
    private int tranRate = 0;

    public String getChatId()
    {
        return chatId;
    }

    public String getFiletranId()
    {
        return filetranId;
    }

    public int getFinishSize()
    {
        return finishSize;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public int getTranRate()
    {
        return tranRate;
    }
}
