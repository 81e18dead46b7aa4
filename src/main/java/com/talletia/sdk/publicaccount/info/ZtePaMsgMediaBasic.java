/*
 * Holds the basic description of one media item: the owning PA uuid, the media uuid, file type,
 * title, duration, size, creation time and two link strings. ZtePaRecMsgInfo keeps one of these in
 * its media field. Every value is a string behind a plain getter and setter, and each is null
 * until set.
 */
package com.talletia.sdk.publicaccount.info;

/** 
 * <p>文件名称:ZtePaMsgMediaBasic.java</p>  
 * <p>文件描述:基本相关多媒体结构体</p>  
 */
public class ZtePaMsgMediaBasic
{
    public String pauuid;

    public String mediauuid;

    public String filetype;

    public String title;

    /**
     * duration and filesize are strings, not numbers, so their unit and format are whatever the
     * producer wrote. Parse them before doing arithmetic, and expect null when they are unset.
     */
    public String duration;

    public String filesize;

    /**
     * createtime is also a string, so sorting by it orders text, not time, unless the format is
     * fixed-width.
     */
    public String createtime;

    public String thumblink;

    public String originallink;

    public String getCreatetime()
    {
        return createtime;
    }

    public String getDuration()
    {
        return duration;
    }

    public String getFilesize()
    {
        return filesize;
    }

    public String getFiletype()
    {
        return filetype;
    }

    public String getMediauuid()
    {
        return mediauuid;
    }

    public String getOriginallink()
    {
        return originallink;
    }

    public String getPauuid()
    {
        return pauuid;
    }

    public String getThumblink()
    {
        return thumblink;
    }

    public String getTitle()
    {
        return title;
    }

    public void setCreatetime(String createtime)
    {
        this.createtime = createtime;
    }

    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    public void setFilesize(String filesize)
    {
        this.filesize = filesize;
    }

    public void setFiletype(String filetype)
    {
        this.filetype = filetype;
    }

    public void setMediauuid(String mediauuid)
    {
        this.mediauuid = mediauuid;
    }

    /**
     * thumblink and originallink are stored separately, and setting one leaves the other
     * unchanged.
     */
    public void setOriginallink(String originallink)
    {
        this.originallink = originallink;
    }

    public void setPauuid(String pauuid)
    {
        this.pauuid = pauuid;
    }

    public void setThumblink(String thumblink)
    {
        this.thumblink = thumblink;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
