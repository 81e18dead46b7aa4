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

    public void setActivestatus(Object activestatus)
    {
        this.activestatus = activestatus;
    }

    public void setArticalList(List<ZtePaMsgMediaArticle> articalList)
    {
        this.articalList = articalList;
    }

    public void setArticanum(Object articanum)
    {
        this.articanum = articanum;
    }

    public void setAudio(ZtePaMsgMediaBasic audio)
    {
        this.audio = audio;
    }

    public void setCreatetime(Object createtime)
    {
        this.createtime = createtime;
    }

    public void setForwardable(Object forwardable)
    {
        this.forwardable = forwardable;
    }

    public void setMediatype(Object mediatype)
    {
        this.mediatype = mediatype;
    }

    public void setMsguuid(Object msguuid)
    {
        this.msguuid = msguuid;
    }

    public void setPa_uuid(Object pa_uuid)
    {
        this.pa_uuid = pa_uuid;
    }

    public void setPic(ZtePaMsgMediaBasic pic)
    {
        this.pic = pic;
    }

    public void setSmsdigest(Object smsdigest)
    {
        this.smsdigest = smsdigest;
    }

    public void setText(Object text)
    {
        this.text = text;
    }

    public void setVcard(ZtePaMsgMediaBasic vcard)
    {
        this.vcard = vcard;
    }

    public void setVideo(ZtePaMsgMediaBasic video)
    {
        this.video = video;
    }
}
