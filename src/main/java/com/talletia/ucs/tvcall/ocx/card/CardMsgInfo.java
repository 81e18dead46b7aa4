/*
 * Mutable record of one card message: ids (msgid, msguuid, pauuid, chatid), addresses
 * (receiverUri, sendUrl), int flags and type codes, text fields, and two nested parts, an article
 * array and a pav object. Every field has a getter and a setter that read or write it directly
 * with no checks, so whatever a caller stores, including null, is what later reads return.
 */
package com.talletia.ucs.tvcall.ocx.card;

public class CardMsgInfo
{
    /**
     * Every int field starts at 0 and every String field at "", so a freshly built instance
     * returns no null from those getters until a setter stores one.
     */
    private int activestatus = 0;
    private int articanum = 0;
    /**
     * Unlike the other fields, article and pav start as null, so readers must check them before
     * use.
     */
    private CardMediaArticle[] article;
    private int barcycleTime = 0;
    private String chatid = "";
    private String createtime = "";
    private int forwardable = 0;
    private int mediatype = 0;
    private int msgFlag = 0;
    private String msgid = "";
    private String msguuid = "";
    private String pauuid = "";
    private CardMediaBasic pav;
    private String receiverUri = "";
    private int rptType = 0;
    private int sendType = 0;
    private int sendUiResp = 0;
    private String sendUrl = "";
    private String smsdigest = "";
    private String text = "";

    public int getActivestatus()
    {
        return activestatus;
    }

    public void setActivestatus(int activestatus)
    {
        this.activestatus = activestatus;
    }

    public int getArticanum()
    {
        return articanum;
    }

    public void setArticanum(int articanum)
    {
        this.articanum = articanum;
    }

    /**
     * Returns the stored array itself, not a copy, so changing its elements changes this object's
     * contents.
     */
    public CardMediaArticle[] getArticle()
    {
        return article;
    }

    /**
     * Keeps the caller's array reference; later changes the caller makes to that array show
     * through getArticle.
     */
    public void setArticle(CardMediaArticle[] article)
    {
        this.article = article;
    }

    public int getBarcycleTime()
    {
        return barcycleTime;
    }

    public void setBarcycleTime(int barcycleTime)
    {
        this.barcycleTime = barcycleTime;
    }

    public String getChatid()
    {
        return chatid;
    }

    public void setChatid(String chatid)
    {
        this.chatid = chatid;
    }

    public String getCreatetime()
    {
        return createtime;
    }

    public void setCreatetime(String createtime)
    {
        this.createtime = createtime;
    }

    public int getForwardable()
    {
        return forwardable;
    }

    public void setForwardable(int forwardable)
    {
        this.forwardable = forwardable;
    }

    public int getMediatype()
    {
        return mediatype;
    }

    public void setMediatype(int mediatype)
    {
        this.mediatype = mediatype;
    }

    public int getMsgFlag()
    {
        return msgFlag;
    }

    public void setMsgFlag(int msgFlag)
    {
        this.msgFlag = msgFlag;
    }

    public String getMsgid()
    {
        return msgid;
    }

    public void setMsgid(String msgid)
    {
        this.msgid = msgid;
    }

    public String getMsguuid()
    {
        return msguuid;
    }

    public void setMsguuid(String msguuid)
    {
        this.msguuid = msguuid;
    }

    public String getPauuid()
    {
        return pauuid;
    }

    public void setPauuid(String pauuid)
    {
        this.pauuid = pauuid;
    }

    /**
     * pav is returned by reference, so edits made to the returned object change what this record
     * holds.
     */
    public CardMediaBasic getPav()
    {
        return pav;
    }

    public void setPav(CardMediaBasic pav)
    {
        this.pav = pav;
    }

    public String getReceiverUri()
    {
        return receiverUri;
    }

    public void setReceiverUri(String receiverUri)
    {
        this.receiverUri = receiverUri;
    }

    public int getRptType()
    {
        return rptType;
    }

    public void setRptType(int rptType)
    {
        this.rptType = rptType;
    }

    public int getSendType()
    {
        return sendType;
    }

    public void setSendType(int sendType)
    {
        this.sendType = sendType;
    }

    public int getSendUiResp()
    {
        return sendUiResp;
    }

    public void setSendUiResp(int sendUiResp)
    {
        this.sendUiResp = sendUiResp;
    }

    public String getSendUrl()
    {
        return sendUrl;
    }

    public void setSendUrl(String sendUrl)
    {
        this.sendUrl = sendUrl;
    }

    public String getSmsdigest()
    {
        return smsdigest;
    }

    public void setSmsdigest(String smsdigest)
    {
        this.smsdigest = smsdigest;
    }

    public String getText()
    {
        return text;
    }

    /**
     * A null argument is kept as given, so getText then returns null instead of "".
     */
    public void setText(String text)
    {
        this.text = text;
    }
}
