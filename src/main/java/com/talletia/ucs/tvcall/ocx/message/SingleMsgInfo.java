/*
 * Mutable bean for one text message: the text, a message identifier, a sendUrl, a date-time string
 * and three integers, barcycleTime, msgFlag and receipt.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class SingleMsgInfo
{
    /**
     * barcycleTime and receipt have getters only, so this class's methods leave them at their zero
     * default; the other five fields can be set.
     */
    private int barcycleTime = 0;
    private String dateTime = "";
    private String messageId = "";
    private int msgFlag = 0;
    private int receipt = 0;
    private String sendUrl = "";
    private String text = "";

    public int getBarcycleTime()
    {
        return barcycleTime;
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

    public int getMsgFlag()
    {
        return msgFlag;
    }

    public void setMsgFlag(int msgFlag)
    {
        this.msgFlag = msgFlag;
    }

    public int getReceipt()
    {
        return receipt;
    }

    public String getSendUrl()
    {
        return sendUrl;
    }

    public void setSendUrl(String sendUrl)
    {
        this.sendUrl = sendUrl;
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
