/*
 * Mutable bean for a media message to a receiver: a file string, filetranId and messageId, an
 * integer messageType, needResend and position values, a receipt value, a smallPic string and a
 * timeLen. Strings start empty and integers at zero.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class GrpSendMsgMultInfo
{
    private String file = "";
    /**
     * Only file, messageId, receipt and receiverUri have getters; filetranId, messageType,
     * needResend, position, smallPic and timeLen have setters alone, so their values cannot be
     * read back through this class.
     */
    private String filetranId = "";
    private String messageId = "";
    private int messageType = 0;
    private int needResend = 0;
    private int position = 0;
    private int receipt = 0;
    private String receiverUri = "";
    private String smallPic = "";
    private int timeLen = 0;

    public String getFile()
    {
        return file;
    }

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

    public void setPosition(int position)
    {
        this.position = position;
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

    public void setSmallPic(String smallPic)
    {
        this.smallPic = smallPic;
    }

    public void setTimeLen(int timeLen)
    {
        this.timeLen = timeLen;
    }
}
