/*
 * Holder for one group chat message: chat, contact and message ids, dateTime, text, cPIMcc and
 * barcycleTime, each a private field starting at "" or 0.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

public class GroupChatMsgInfo
{
    /**
     * barcycleTime has a getter but no setter here; nothing in this class moves it off 0.
     */
    private int barcycleTime = 0;
    private String cPIMcc = "";
    private String chatId = "";
    private String contactId = "";
    private String dateTime = "";
    private String messageId = "";
    private String text = "";

    public int getBarcycleTime()
    {
        return barcycleTime;
    }

    public String getCPIMcc()
    {
        return cPIMcc;
    }

    /**
     * Setters store their argument unchanged, with no null or format check, so a null replaces the
     * "" default.
     */
    public void setCPIMcc(String cPIMcc)
    {
        this.cPIMcc = cPIMcc;
    }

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

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }
}
