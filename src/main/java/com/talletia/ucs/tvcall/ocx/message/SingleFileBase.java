/*
 * Mutable record for a single file message: file name and length, filetranId and messageId,
 * message type, sendUrl and receiverUri, a date-time string, a smallPic string and several integer
 * flags and counters. Strings start empty and integers at zero.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class SingleFileBase
{
    /**
     * barcycleTime, msgFlag, receipt, receiverUri, smallPic and timeLen have getters but no
     * setters, so this class's methods leave them at zero or the empty string; the other eight
     * fields have both a getter and a setter.
     */
    private int barcycleTime = 0;
    private String dateTime = "";
    /**
     * An int, so lengths are limited to Integer.MAX_VALUE, 2147483647; setFileLen stores the value
     * as given, so a negative length is kept unchanged.
     */
    private int fileLen = 0;
    private String fileName = "";
    private String filetranId = "";
    private int getFileFlag = 0;
    private String messageId = "";
    private int messageType = 0;
    private int msgFlag = 0;
    private int receipt = 0;
    private String receiverUri = "";
    private String sendUrl = "";
    private String smallPic = "";
    private int timeLen = 0;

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

    public int getFileLen()
    {
        return fileLen;
    }

    public void setFileLen(int fileLen)
    {
        this.fileLen = fileLen;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getFiletranId()
    {
        return filetranId;
    }

    public void setFiletranId(String filetranId)
    {
        this.filetranId = filetranId;
    }

    /**
     * Named getGetFileFlag because the field itself is getFileFlag; JavaBeans introspection
     * derives the property name getFileFlag from this getter.
     */
    public int getGetFileFlag()
    {
        return getFileFlag;
    }

    public void setGetFileFlag(int getFileFlag)
    {
        this.getFileFlag = getFileFlag;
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

    public int getReceipt()
    {
        return receipt;
    }

    public String getReceiverUri()
    {
        return receiverUri;
    }

    public String getSendUrl()
    {
        return sendUrl;
    }

    public void setSendUrl(String sendUrl)
    {
        this.sendUrl = sendUrl;
    }

    public String getSmallPic()
    {
        return smallPic;
    }

    public int getTimeLen()
    {
        return timeLen;
    }
}
