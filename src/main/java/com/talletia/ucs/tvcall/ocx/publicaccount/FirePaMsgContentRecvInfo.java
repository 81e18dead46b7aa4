/*
 * Describes one received message. It holds ids (msgid, msgUuid, paUuid, userId), a createTime
 * string, text and smsDigest, and int codes for forwardable, mediaType and rptType. Optional media
 * parts are FirePaMsgMediaBasic for audio, pic and video, and FirePaMsgMediaArticle for a single
 * article or an array of them.
 */
package com.talletia.ucs.tvcall.ocx.publicaccount;

public class FirePaMsgContentRecvInfo
{
    /**
     * articalMult, articalSingle, audio, pic and video have getters only and start null, so a
     * reader must null-check each one before use.
     */
    private FirePaMsgMediaArticle[] articalMult;
    private FirePaMsgMediaArticle articalSingle;
    private FirePaMsgMediaBasic audio;
    private String createTime = "";
    /**
     * forwardable, mediaType and rptType are getter-only ints. No method here sets them, so they
     * keep 0, and this class defines no meaning for their values.
     */
    private int forwardable = 0;
    private int mediaType = 0;
    private String msgUuid = "";
    private String msgid = "";
    private String paUuid = "";
    private FirePaMsgMediaBasic pic;
    private int rptType = 0;
    /**
     * smsDigest has no setter, so through this class's methods it reads as an empty string.
     */
    private String smsDigest = "";
    private String text = "";
    private String userId = "";
    private FirePaMsgMediaBasic video;

    public FirePaMsgMediaArticle[] getArticalMult()
    {
        return articalMult;
    }

    public FirePaMsgMediaArticle getArticalSingle()
    {
        return articalSingle;
    }

    public FirePaMsgMediaBasic getAudio()
    {
        return audio;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public int getForwardable()
    {
        return forwardable;
    }

    public int getMediaType()
    {
        return mediaType;
    }

    public String getMsgUuid()
    {
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid)
    {
        this.msgUuid = msgUuid;
    }

    public String getMsgid()
    {
        return msgid;
    }

    public void setMsgid(String msgid)
    {
        this.msgid = msgid;
    }

    public String getPaUuid()
    {
        return paUuid;
    }

    public void setPaUuid(String paUuid)
    {
        this.paUuid = paUuid;
    }

    public FirePaMsgMediaBasic getPic()
    {
        return pic;
    }

    public int getRptType()
    {
        return rptType;
    }

    public String getSmsDigest()
    {
        return smsDigest;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public FirePaMsgMediaBasic getVideo()
    {
        return video;
    }
}
