package com.talletia.sdk.publicaccount.info;

import java.util.List;

public class ZtePaMsgContent
{
    private Object activestatus;
    private List<ZtePaMsgMediaArticle> articalList;
    private Object articanum;
    private ZtePaMsgMediaBasic audio;
    private Object createtime;
    private Object forwardable;
    private Object mediatype;
    private Object msguuid;
    private Object pa_uuid;
    private ZtePaMsgMediaBasic pic;
    private Object smsdigest;
    private Object text;
    private ZtePaMsgMediaBasic vcard;
    private ZtePaMsgMediaBasic video;

    public Object getActivestatus()
    {
        return activestatus;
    }

    public void setActivestatus(Object activestatus)
    {
        this.activestatus = activestatus;
    }

    public List<ZtePaMsgMediaArticle> getArticalList()
    {
        return articalList;
    }

    public void setArticalList(List<ZtePaMsgMediaArticle> articalList)
    {
        this.articalList = articalList;
    }

    public Object getArticanum()
    {
        return articanum;
    }

    public void setArticanum(Object articanum)
    {
        this.articanum = articanum;
    }

    public ZtePaMsgMediaBasic getAudio()
    {
        return audio;
    }

    public void setAudio(ZtePaMsgMediaBasic audio)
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

    public Object getPa_uuid()
    {
        return pa_uuid;
    }

    public void setPa_uuid(Object pa_uuid)
    {
        this.pa_uuid = pa_uuid;
    }

    public ZtePaMsgMediaBasic getPic()
    {
        return pic;
    }

    public void setPic(ZtePaMsgMediaBasic pic)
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

    public ZtePaMsgMediaBasic getVcard()
    {
        return vcard;
    }

    public void setVcard(ZtePaMsgMediaBasic vcard)
    {
        this.vcard = vcard;
    }

    public ZtePaMsgMediaBasic getVideo()
    {
        return video;
    }

    public void setVideo(ZtePaMsgMediaBasic video)
    {
        this.video = video;
    }
}
