package com.talletia.sdk.publicaccount.info;

import java.util.List;

public class ZtePaMsgContent
{
    private int activestatus = 0;
    private List<ZtePaMsgMediaArticle> articalList;
    private int articanum = 0;
    private ZtePaMsgMediaBasic audio;
    private String createtime = "";
    private int forwardable = 0;
    private int mediatype = 0;
    private String msguuid = "";
    private String pa_uuid = "";
    private ZtePaMsgMediaBasic pic;
    private String smsdigest = "";
    private String text = "";
    private ZtePaMsgMediaBasic vcard;
    private ZtePaMsgMediaBasic video;

    public void setActivestatus(int activestatus)
    {
        this.activestatus = activestatus;
    }

    public void setArticalList(List<ZtePaMsgMediaArticle> articalList)
    {
        this.articalList = articalList;
    }

    public void setArticanum(int articanum)
    {
        this.articanum = articanum;
    }

    public void setAudio(ZtePaMsgMediaBasic audio)
    {
        this.audio = audio;
    }

    public void setCreatetime(String createtime)
    {
        this.createtime = createtime;
    }

    public void setForwardable(int forwardable)
    {
        this.forwardable = forwardable;
    }

    public void setMediatype(int mediatype)
    {
        this.mediatype = mediatype;
    }

    public void setMsguuid(String msguuid)
    {
        this.msguuid = msguuid;
    }

    public void setPa_uuid(String pa_uuid)
    {
        this.pa_uuid = pa_uuid;
    }

    public void setPic(ZtePaMsgMediaBasic pic)
    {
        this.pic = pic;
    }

    public void setSmsdigest(String smsdigest)
    {
        this.smsdigest = smsdigest;
    }

    public void setText(String text)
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
