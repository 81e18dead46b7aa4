/*
 * Gathers the settings of one outgoing message: file and small-picture paths, a file-transfer id,
 * the message id, a message type, a resend flag, the paUuid, a position, the receiver URI and a
 * time length.
 */
package com.talletia.ucs.tvcall.ocx.publicaccount;

public class FirePaMultMsgSendInfo
{
    private String file = "";
    private String filetranId = "";
    private String messageId = "";
    private int messageType = 0;
    /**
     * needResend, messageType, position and timeLen are ints that default to 0, and their setters
     * store them without range checks.
     */
    private int needResend = 0;
    private String paUuid = "";
    private int position = 0;
    private String receiverUri = "";
    private String smallPic = "";
    /**
     * Only messageId and paUuid can be read back through this class; every other field can be
     * written but not read here.
     */
    private int timeLen = 0;

    public void setFile(String file)
    {
        this.file = file;
    }

    public void setFiletranId(String filetranId)
    {
        this.filetranId = filetranId;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType)
    {
        this.messageType = messageType;
    }

    public void setNeedResend(int needResend)
    {
        this.needResend = needResend;
    }

    public String getPaUuid()
    {
        return paUuid;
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
