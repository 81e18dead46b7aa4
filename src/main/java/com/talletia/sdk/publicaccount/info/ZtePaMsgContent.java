/*
 * Mutable holder for one message: scalar fields for ids, times, flags and text, one list of
 * article parts and four single media parts, each exposed by a getter and setter with no logic
 * between them.
 */
package com.talletia.sdk.publicaccount.info;

import java.util.List;

public class ZtePaMsgContent
{
    private int activestatus = 0;
    /**
     * Unlike the String and int fields, this list has no initializer, so getArticalList returns
     * null until it is set; the setter keeps the caller's list object itself, so later changes to
     * that list show through here.
     */
    private List<ZtePaMsgMediaArticle> articalList;
    /**
     * articanum is set on its own; nothing keeps it equal to the size of articalList.
     */
    private int articanum = 0;
    /**
     * audio, pic, vcard and video likewise start null, so readers must check each one before use.
     */
    private ZtePaMsgMediaBasic audio;
    private String createtime = "";
    /**
     * forwardable and activestatus are stored as ints, not booleans, so any value passes through
     * unchecked.
     */
    private int forwardable = 0;
    /**
     * mediatype is a plain int; nothing here ties its value to which media field or list is
     * filled.
     */
    private int mediatype = 0;
    private String msguuid = "";
    private String pa_uuid = "";
    private ZtePaMsgMediaBasic pic;
    private String smsdigest = "";
    private String text = "";
    private ZtePaMsgMediaBasic vcard;
    private ZtePaMsgMediaBasic video;

    public int getActivestatus()
    {
        return activestatus;
    }

    public void setActivestatus(int activestatus)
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

    public int getArticanum()
    {
        return articanum;
    }

    public void setArticanum(int articanum)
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

    public String getPa_uuid()
    {
        return pa_uuid;
    }

    public void setPa_uuid(String pa_uuid)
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
