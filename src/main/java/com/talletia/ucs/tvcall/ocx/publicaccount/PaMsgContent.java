package com.talletia.ucs.tvcall.ocx.publicaccount;

public class PaMsgContent
{
    private int activestatus = 0;
    private PaMsgMediaArticle[] artical;
    private int articanum = 0;
    private PaMsgMediaBasic audio;
    private String createtime = "";
    private int forwardable = 0;
    private int mediatype = 0;
    private String msguuid = "";
    private String pauuid = "";
    private PaMsgMediaBasic pic;
    private String smsdigest = "";
    private String text = "";
    private PaMsgMediaBasic vcard;
    private PaMsgMediaBasic video;

    public int getActivestatus()
    {
        return activestatus;
    }

    public void setActivestatus(int activestatus)
    {
        this.activestatus = activestatus;
    }

    public PaMsgMediaArticle[] getArtical()
    {
        return artical;
    }

    public void setArtical(PaMsgMediaArticle[] artical)
    {
        this.artical = artical;
    }

    public int getArticanum()
    {
        return articanum;
    }

    public void setArticanum(int articanum)
    {
        this.articanum = articanum;
    }

    public PaMsgMediaBasic getAudio()
    {
        return audio;
    }

    public void setAudio(PaMsgMediaBasic audio)
    {
        this.audio = audio;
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

    public void setPic(PaMsgMediaBasic pic)
    {
        this.pic = pic;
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

    public void setText(String text)
    {
        this.text = text;
    }

    public PaMsgMediaBasic getVcard()
    {
        return vcard;
    }

    public void setVcard(PaMsgMediaBasic vcard)
    {
        this.vcard = vcard;
    }

    public PaMsgMediaBasic getVideo()
    {
        return video;
    }

    public void setVideo(PaMsgMediaBasic video)
    {
        this.video = video;
    }
}
