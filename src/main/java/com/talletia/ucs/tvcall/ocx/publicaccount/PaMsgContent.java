/*
 * Describes one stored message. It holds the ids msguuid and pauuid, createtime, text and
 * smsdigest, and int codes for activestatus, forwardable and mediatype. Media parts are
 * PaMsgMediaBasic for audio, pic, vcard and video, plus a PaMsgMediaArticle array with its
 * articanum count.
 */
package com.talletia.ucs.tvcall.ocx.publicaccount;

public class PaMsgContent
{
    private int activestatus = 0;
    /**
     * artical and the four PaMsgMediaBasic fields are getter-only and start null, so each must be
     * null-checked. articanum is a separate int and is not derived from the array's length.
     */
    private PaMsgMediaArticle[] artical;
    private int articanum = 0;
    private PaMsgMediaBasic audio;
    private String createtime = "";
    private int forwardable = 0;
    private int mediatype = 0;
    private String msguuid = "";
    private String pauuid = "";
    private PaMsgMediaBasic pic;
    /**
     * Only createtime, msguuid, pauuid and text have setters. smsdigest and the int codes keep
     * their defaults through this class's methods.
     */
    private String smsdigest = "";
    private String text = "";
    private PaMsgMediaBasic vcard;
    private PaMsgMediaBasic video;

    public int getActivestatus()
    {
        return activestatus;
    }

    public PaMsgMediaArticle[] getArtical()
    {
        return artical;
    }

    public int getArticanum()
    {
        return articanum;
    }

    public PaMsgMediaBasic getAudio()
    {
        return audio;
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

    public int getMediatype()
    {
        return mediatype;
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

    public PaMsgMediaBasic getPic()
    {
        return pic;
    }

    public String getSmsdigest()
    {
        return smsdigest;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public PaMsgMediaBasic getVcard()
    {
        return vcard;
    }

    public PaMsgMediaBasic getVideo()
    {
        return video;
    }
}
