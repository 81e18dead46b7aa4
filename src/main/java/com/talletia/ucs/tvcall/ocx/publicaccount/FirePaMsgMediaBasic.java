/*
 * Describes one media item by duration, fileSize, fileType, originalLink, thumbLink and title. All
 * six are getter-only strings, so no method of this class changes their empty defaults, and even
 * numeric-looking values such as duration and size stay text.
 */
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

    public String getFileSize()
    {
        return fileSize;
    }

    public String getFileType()
    {
        return fileType;
    }

    public String getOriginalLink()
    {
        return originalLink;
    }

    public String getThumbLink()
    {
        return thumbLink;
    }

    public String getTitle()
    {
        return title;
    }
}
