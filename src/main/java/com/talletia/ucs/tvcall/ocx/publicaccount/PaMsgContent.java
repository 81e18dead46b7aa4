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

    public PaMsgMediaArticle[] getArtical()
    {
        return artical;
    }

    public Object getArticanum()
    {
        return articanum;
    }

    public PaMsgMediaBasic getAudio()
    {
        return audio;
    }

    public Object getCreatetime()
    {
        return createtime;
    }

    public Object getForwardable()
    {
        return forwardable;
    }

    public Object getMediatype()
    {
        return mediatype;
    }

    public Object getMsguuid()
    {
        return msguuid;
    }

    public Object getPauuid()
    {
        return pauuid;
    }

    public PaMsgMediaBasic getPic()
    {
        return pic;
    }

    public Object getSmsdigest()
    {
        return smsdigest;
    }

    public Object getText()
    {
        return text;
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
