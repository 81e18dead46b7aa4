package com.talletia.ucs.tvcall.ocx.message;

public class SingleSendMsgInfo
{
    private int barcycleTime = 0;
    private String messageId = "";
    private int msgFlag = 0;
    private int receipt = 0;
    private String receiverUri = "";
    private String text = "";

    public void setBarcycleTime(int barcycleTime)
    {
        this.barcycleTime = barcycleTime;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setMsgFlag(int msgFlag)
    {
        this.msgFlag = msgFlag;
    }

    public void setReceipt(int receipt)
    {
        this.receipt = receipt;
    }

    public void setReceiverUri(String receiverUri)
    {
        this.receiverUri = receiverUri;
    }

    public void setText(String text)
    {
        this.text = text;
    }
}
