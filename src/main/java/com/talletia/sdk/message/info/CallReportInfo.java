/*
 * Holds a receipt report for one contact, linking a new message id to the earlier message id it
 * answers, with an integer receipt type and a call kind. The string fields start empty,
 * receiptType starts at 0 and callType is null until set.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.enumclass.CallTypeEnum;

public class CallReportInfo 
{
    //原消息ID
    private String oldMsgId = "";
    //消息ID
    private String messageId = "";
    //联系人ID
    private String contactId = "";
    //回执类型
    private int receiptType = 0;
    
    // 呼叫种类
    private CallTypeEnum callType;

    public CallTypeEnum getCallType()
    {
        return callType;
    }

    public String getContactId()
    {
        return contactId;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public String getOldMsgId()
    {
        return oldMsgId;
    }

    /**
     * The integer is returned as stored with no mapping to a receipt kind; it is 0 until
     * setReceiptType runs.
     */
    public int getReceiptType()
    {
        return receiptType;
    }

    public void setCallType(CallTypeEnum callType)
    {
        this.callType = callType;
    }

    public void setContactId(String contactId)
    {
        this.contactId = contactId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setOldMsgId(String oldMsgId)
    {
        this.oldMsgId = oldMsgId;
    }

    public void setReceiptType(int receiptType)
    {
        this.receiptType = receiptType;
    }

}
