/*
 * Holds one article item, made of a media uuid, a title, an author, a main text and four link
 * strings, each a public field with a plain getter and setter. ZtePaRecMsgInfo keeps one of these
 * for a single article or a list of them for several.
 */
package com.talletia.sdk.publicaccount.info;

/** 
 * <p>文件名称:ZtePaMsgMediaArticle.java</p>  
 * <p>文件描述:多图文结构体</p>  
 */
public class ZtePaMsgMediaArticle
{
    /**
     * mediauuid is the only identifier here, and nothing checks that it is unique or non-null.
     */
    public String mediauuid;

    public String title;

    public String author;

    /**
     * The link fields are plain strings with no URL parsing or validation, so any text, including
     * empty or null, is stored as given.
     */
    public String thumblink;

    public String originallink;

    public String bodylink;

    public String maintext;

    public String sourcelink;

    public String getAuthor()
    {
        return author;
    }

    public String getBodylink()
    {
        return bodylink;
    }

    public String getMaintext()
    {
        return maintext;
    }

    public String getMediauuid()
    {
        return mediauuid;
    }

    public String getOriginallink()
    {
        return originallink;
    }

    public String getSourcelink()
    {
        return sourcelink;
    }

    public String getThumblink()
    {
        return thumblink;
    }

    public String getTitle()
    {
        return title;
    }

    public void setAuthor(String author)
    {
        this.author = author;
    }

    public void setBodylink(String bodylink)
    {
        this.bodylink = bodylink;
    }

    /**
     * maintext has no length limit here, so the whole body text is held in memory as one string.
     */
    public void setMaintext(String maintext)
    {
        this.maintext = maintext;
    }

    public void setMediauuid(String mediauuid)
    {
        this.mediauuid = mediauuid;
    }

    public void setOriginallink(String originallink)
    {
        this.originallink = originallink;
    }

    public void setSourcelink(String sourcelink)
    {
        this.sourcelink = sourcelink;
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
