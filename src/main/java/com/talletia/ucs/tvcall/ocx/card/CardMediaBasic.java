/*
 * Holds the descriptive fields of a single video card as a mutable bean. All nine fields are
 * strings that start empty and are only reached through plain getter and setter pairs. No value is
 * parsed, validated or derived from another, so sizes, durations and times stay as whatever text
 * the caller supplied.
 */
package com.talletia.ucs.tvcall.ocx.card;

/**
 * 视频消息结构体
 */
public class CardMediaBasic
{
    // 视频缩略图
    private String thumblink = "";

    // 视频URL地址
    private String originallink = "";

    // 视频标题
    private String title = "";

    // 视频大小
    private String filesize = "";

    // 视频时长
    private String duration = "";

    // 视频格式
    private String filetype = "";

    /**
     * pauuid has no descriptive comment, but like its neighbours it starts as an empty string and
     * is only set through setPauuid.
     */
    private String pauuid = "";

    // 视频发布时间
    private String createtime = "";

    // 视频uuid
    private String mediauuid = "";

    /**
     * 获取发布时间
     */
    public String getCreatetime()
    {
        return createtime;
    }

    /**
     * 获取视频时长
     */
    public String getDuration()
    {
        // Duration is kept as text, so any unit or format is whatever the caller stored; it is
        // never parsed into a number here.
        return duration;
    }

    /**
     * 获取视频大小
     */
    public String getFilesize()
    {
        // File size is also a string rather than a numeric type, so comparing or summing sizes
        // needs parsing by the caller.
        return filesize;
    }

    /**
     * 获取视频格式
     */
    public String getFiletype()
    {
        return filetype;
    }

    /**
     * 获取视频的UUID
     */
    public String getMediauuid()
    {
        return mediauuid;
    }

    /**
     * 获取视频的URL地址
     */
    public String getOriginallink()
    {
        return originallink;
    }

    /**
     * 获取视频的pauuid
     */
    public String getPauuid()
    {
        return pauuid;
    }

    /**
     * 获取视频的缩略图路径
     */
    public String getThumblink()
    {
        return thumblink;
    }

    /**
     * 获取视频标题
     */
    public String getTitle()
    {
        return title;
    }

    /**
     * 设置视频发布时间
     */
    public void setCreatetime(String createtime)
    {
        // The publish time is stored unparsed; no date format is enforced or checked.
        this.createtime = createtime;
    }

    /**
     * 设置视频时长
     */
    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    /**
     * 设置视频大小
     */
    public void setFilesize(String filesize)
    {
        this.filesize = filesize;
    }

    /**
     * 设置视频格式
     */
    public void setFiletype(String filetype)
    {
        this.filetype = filetype;
    }

    /**
     * 设置视频uuid
     */
    public void setMediauuid(String mediauuid)
    {
        this.mediauuid = mediauuid;
    }

    /**
     * 设置视频url地址
     */
    public void setOriginallink(String originallink)
    {
        this.originallink = originallink;
    }

    /**
     * 设置视频pauuid
     */
    public void setPauuid(String pauuid)
    {
        this.pauuid = pauuid;
    }

    /**
     * 设置视频缩略图路径
     */
    public void setThumblink(String thumblink)
    {
        this.thumblink = thumblink;
    }

    /**
     * 设置视频标题
     */
    public void setTitle(String title)
    {
        this.title = title;
    }
}
