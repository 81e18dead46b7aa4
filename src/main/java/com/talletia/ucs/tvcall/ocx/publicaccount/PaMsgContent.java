package com.talletia.ucs.tvcall.ocx.publicaccount;

public class PaMsgContent
{
    private Object activestatus;
    private PaMsgMediaArticle[] artical;
    private Object articanum;
    private PaMsgMediaBasic audio;
    private Object createtime;
    private Object forwardable;
    private Object mediatype;
    private Object msguuid;
    private Object pauuid;
    private PaMsgMediaBasic pic;
    private Object smsdigest;
    private Object text;
    private PaMsgMediaBasic vcard;
    private PaMsgMediaBasic video;

    public Object getActivestatus()
    {
        return activestatus;
    }

    public void setActivestatus(Object activestatus)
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

    public Object getArticanum()
    {
        return articanum;
    }

    public void setArticanum(Object articanum)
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

    public Object getCreatetime()
    {
        return createtime;
    }

    public void setCreatetime(Object createtime)
    {
        this.createtime = createtime;
    }

    public Object getForwardable()
    {
        return forwardable;
    }

    public void setForwardable(Object forwardable)
    {
        this.forwardable = forwardable;
    }

    public Object getMediatype()
    {
        return mediatype;
    }

    public void setMediatype(Object mediatype)
    {
        this.mediatype = mediatype;
    }

    public Object getMsguuid()
    {
        return msguuid;
    }

    public void setMsguuid(Object msguuid)
    {
        this.msguuid = msguuid;
    }

    public Object getPauuid()
    {
        return pauuid;
    }

    public void setPauuid(Object pauuid)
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

    public Object getSmsdigest()
    {
        return smsdigest;
    }

    public void setSmsdigest(Object smsdigest)
    {
        this.smsdigest = smsdigest;
    }

    public Object getText()
    {
        return text;
    }

    public void setText(Object text)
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
