/*
 * Describes a file-based message to send: the receiver, PA uuid, message id and type, a file path,
 * a thumbnail path and a duration, plus fields for resuming an upload. String fields default to
 * empty and ints to 0, while messageType stays null until set. The fields are public, so the
 * accessors and direct field access share the same values.
 */
package com.talletia.sdk.publicaccount.info;

import com.talletia.sdk.enumclass.MessageTypeEnum;

/** 
 * <p>文件名称:ZtePaSendMultMsgInfo.java</p>  
 * <p>文件描述:结构图片或语音/视频信息发送</p>  
 */
public class ZtePaSendMultMsgInfo
{
    //接收者
    public String receiverUri = "";

    //PA的Uuid
    public String paUuid = "";

    //消息的messageid
    public String messageId = "";

    //消息类型
    public MessageTypeEnum messageType;

    //文件路径
    public String file = "";

    //缩略图路径
    public String smallPic = "";

    //多媒体时长
    public int timeLen = 0;

    //是否续传
    public int needResend = 0;

    //续传时使用的文件传输id
    public String filetranId = "";

    //上传tel游标
    public int position = 0;

    public String getFile()
    {
        return file;
    }

    public String getFiletranId()
    {
        return filetranId;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public MessageTypeEnum getMessageType()
    {
        return messageType;
    }

    /**
     * needResend is an int rather than a boolean, and this class does not restrict it to 0 or 1.
     */
    public int getNeedResend()
    {
        return needResend;
    }

    public String getPaUuid()
    {
        return paUuid;
    }

    /**
     * position is an int, so it cannot hold an offset above 2147483647, and it keeps its default
     * of 0 unless set.
     */
    public int getPosition()
    {
        return position;
    }

    public String getReceiverUri()
    {
        return receiverUri;
    }

    public String getSmallPic()
    {
        return smallPic;
    }

    /**
     * timeLen carries no unit here, and 0 is both its default and a possible real value.
     */
    public int getTimeLen()
    {
        return timeLen;
    }

    public void setFile(String file)
    {
        this.file = file;
    }

    public void setFiletranId(String filetranId)
    {
        this.filetranId = filetranId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    /**
     * setMessageType accepts null, leaving the type unset just like the default.
     */
    public void setMessageType(MessageTypeEnum messageType)
    {
        this.messageType = messageType;
    }

    public void setNeedResend(int needResend)
    {
        this.needResend = needResend;
    }

    public void setPaUuid(String paUuid)
    {
        this.paUuid = paUuid;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public void setReceiverUri(String receiverUri)
    {
        this.receiverUri = receiverUri;
    }

    public void setSmallPic(String smallPic)
    {
        this.smallPic = smallPic;
    }

    public void setTimeLen(int timeLen)
    {
        this.timeLen = timeLen;
    }
}
