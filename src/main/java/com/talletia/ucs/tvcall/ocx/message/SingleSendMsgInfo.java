/*
 * Mutable bean for one text message: text, a message identifier, a receiver URI and integer
 * barcycleTime, msgFlag and receipt values, with strings defaulting to empty and integers to zero.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class SingleSendMsgInfo
{
    /**
     * Only setBarcycleTime exists for this field and no getter does, whereas every other field
     * here has both a getter and a setter.
     */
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

    public void setReceipt(int receipt)
    {
        this.receipt = receipt;
    }

    public String getReceiverUri()
    {
        return receiverUri;
    }

    public void setReceiverUri(String receiverUri)
    {
        this.receiverUri = receiverUri;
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
