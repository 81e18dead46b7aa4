package com.talletia.ucs.tvcall.ocx.message;

public class SingleFileBase
{
    private int barcycleTime = 0;
    private String dateTime = "";
    private int fileLen = 0;
    private String fileName = "";
    private String filetranId = "";
    private int getFileFlag = 0;
    private String messageId = "";
    private int messageType = 0;
    private int msgFlag = 0;
    private int receipt = 0;
    private Object receiverUri;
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

    public int getFileLen()
    {
        return fileLen;
    }

    public String getFileName()
    {
        return fileName;
    }

    public String getFiletranId()
    {
        return filetranId;
    }

    public int getGetFileFlag()
    {
        return getFileFlag;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public int getMessageType()
    {
        return messageType;
    }

    public int getMsgFlag()
    {
        return msgFlag;
    }

    public int getReceipt()
    {
        return receipt;
    }

    public Object getReceiverUri()
    {
        return receiverUri;
    }

    public String getSendUrl()
    {
        return sendUrl;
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
