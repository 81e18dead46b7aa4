/*
 * Mutable bean for a single media message: a file string, a message identifier and integer message
 * type, a sendUrl and receiverUri, a date-time string, and integer barcycleTime, msgFlag, receipt
 * and timeLen values. All ten fields have setters, and every field except receiverUri also has a
 * getter.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class SingleMultMsgInfo
{
    private int barcycleTime = 0;
    private String dateTime = "";
    private String file = "";
    private String messageId = "";
    private int messageType = 0;
    private int msgFlag = 0;
    private int receipt = 0;
    /**
     * setReceiverUri stores the value, but no getter exposes it, so code that needs the receiver
     * later must keep its own reference.
     */
    private String receiverUri = "";
    private String sendUrl = "";
    /**
     * An int with no unit or range check in setTimeLen; whatever the caller passes, including zero
     * or a negative number, is stored as given.
     */
    private int timeLen = 0;

    public int getBarcycleTime()
    {
        return barcycleTime;
    }

    public void setBarcycleTime(int barcycleTime)
    {
        this.barcycleTime = barcycleTime;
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

    public void setReceipt(int receipt)
    {
        this.receipt = receipt;
    }

    public void setReceiverUri(String receiverUri)
    {
        this.receiverUri = receiverUri;
    }

    public String getSendUrl()
    {
        return sendUrl;
    }

    public void setSendUrl(String sendUrl)
    {
        this.sendUrl = sendUrl;
    }

    public int getTimeLen()
    {
        return timeLen;
    }

    public void setTimeLen(int timeLen)
    {
        this.timeLen = timeLen;
    }
}
