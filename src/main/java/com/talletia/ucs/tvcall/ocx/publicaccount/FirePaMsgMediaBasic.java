package com.talletia.ucs.tvcall.ocx.publicaccount;

public class FirePaMsgMediaBasic
{
    private String duration = "";
    private String fileSize = "";
    private String fileType = "";
    private String originalLink = "";
    private String thumbLink = "";
    private String title = "";

    public String getDuration()
    {
        return duration;
    }

    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    public String getFileSize()
    {
        return fileSize;
    }

    public void setFileSize(String fileSize)
    {
        this.fileSize = fileSize;
    }

    public String getFileType()
    {
        return fileType;
    }

    public void setFileType(String fileType)
    {
        this.fileType = fileType;
    }

    public String getOriginalLink()
    {
        return originalLink;
    }

    public void setOriginalLink(String originalLink)
    {
        this.originalLink = originalLink;
    }

    public String getThumbLink()
    {
        return thumbLink;
    }

    public void setThumbLink(String thumbLink)
    {
        this.thumbLink = thumbLink;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
