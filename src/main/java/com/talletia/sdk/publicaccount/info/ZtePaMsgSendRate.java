/*
 * Reports progress of one outgoing message as its id, a transfer percentage and the amount
 * finished so far, starting at an empty id and zero.
 */
package com.talletia.sdk.publicaccount.info;

/** 
 * <p>文件名称:ZtePaMsgSendRate.java</p>  
 * <p>文件描述:信息发送进度</p>  
 */
public class ZtePaMsgSendRate
{
    //信息id
    private String messageId = "";

    //传输百分比
    private int tranRate = 0;

    //上传完成大小
    private int finishSize = 0;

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

    /**
     * finishSize is an int set independently of tranRate, so nothing ties the two together.
     */
    public void setFinishSize(int finishSize)
    {
        this.finishSize = finishSize;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    /**
     * setTranRate stores any int, so values outside 0 to 100 are kept as given.
     */
    public void setTranRate(int tranRate)
    {
        this.tranRate = tranRate;
    }

}
