/*
 * Holds the data of a multimedia file message aimed at one contact: a file path, a play length, a
 * message type, a subject, contact and message ids, priority, receipt choice and call kind. It is
 * a plain holder with getter and setter pairs and no logic between fields. The constructor fills
 * every text field and the length, so only the enum fields can be null on a new object.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.enumclass.CallTypeEnum;
import com.talletia.sdk.enumclass.MessageTypeEnum;
import com.talletia.sdk.enumclass.NSEnum;
import com.talletia.sdk.enumclass.PriorityEnum;

/**
 * 单人多媒体文件消息信息
 */
public class CallMultMsgInfo 
{
    //播放时长
    private int timeLen;
    //文件路径
    private String file;
    //消息类型
    private MessageTypeEnum messageType;
    // 主题
    private String subject;
    // 接收方联系人id
    private String contactId;
    // 消息ID
    private String messageId;
    // 等级
    private PriorityEnum priority;
    // 回执
    private NSEnum receipt;
    //呼叫种类
    private CallTypeEnum callType;

    /**
     * Sets subject, contactId, messageId and file to empty strings and timeLen to 0; messageType,
     * priority, receipt and callType stay null until set.
     */
    public CallMultMsgInfo()
    {
        subject = "";
        contactId = "";
        messageId = "";
        file = "";
        timeLen = 0;
    }
    public CallTypeEnum getCallType()
    {
        return callType;
    }
    public String getContactId()
    {
        return contactId;
    }
    public String getFile()
    {
        return file;
    }
    public String getMessageId()
    {
        return messageId;
    }
    public MessageTypeEnum getMessageType()
    {
        return messageType;
    }
    public PriorityEnum getPriority()
    {
        return priority;
    }
    public NSEnum getReceipt()
    {
        return receipt;
    }
    public String getSubject()
    {
        return subject;
    }
    public int getTimeLen()
    {
        return timeLen;
    }
    public void setCallType(CallTypeEnum callType)
    {
        this.callType = callType;
    }
    public void setContactId(String contactId)
    {
        this.contactId = contactId;
    }
    public void setFile(String file)
    {
        this.file = file;
    }
    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }
    public void setMessageType(MessageTypeEnum messageType)
    {
        this.messageType = messageType;
    }
    public void setPriority(PriorityEnum priority)
    {
        this.priority = priority;
    }
    public void setReceipt(NSEnum receipt)
    {
        this.receipt = receipt;
    }
    public void setSubject(String subject)
    {
        this.subject = subject;
    }
    /**
     * Any int is stored as given, including zero or a negative number; no unit is enforced here.
     */
    public void setTimeLen(int timeLen)
    {
        this.timeLen = timeLen;
    }

}
