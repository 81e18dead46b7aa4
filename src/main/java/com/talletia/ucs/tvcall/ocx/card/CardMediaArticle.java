/*
 * Holds the text and link fields of an article-style media card as a mutable bean. Each of the
 * eight fields starts as an empty string and is read and written only through its own getter and
 * setter pair. Nothing checks, converts or links one field to another.
 */
package com.talletia.ucs.tvcall.ocx.card;

/**
 * 视频文章消息内容类
 */
public class CardMediaArticle
{
    // 标题
    private String title = "";
    
    // 作者
    private String author = "";
    
    // 缩略图
    private String thumblink = "";
    
    // 原始文档URL
    private String originallink = "";
    
    // 正文URL
    private String bodylink = "";
    
    // 原始链接
    private String sourcelink = "";
    
    // 正文内容
    private String maintext = "";
    
    // 视频附加的UUid
    private String mediauuid = "";
    
    /**
     * 获取视频作者
     */
    public String getAuthor()
    {
        // Returns an empty string rather than null until setAuthor is called; every getter in this
        // class behaves the same way for its own field.
        return author;
    }
    
    /**
     * 获取正文链接
     */
    public String getBodylink()
    {
        return bodylink;
    }
    
    /**
     * 获取正文内容
     */
    public String getMaintext()
    {
        return maintext;
    }
    
    /**
     * 获取视频uuid
     */
    public String getMediauuid()
    {
        return mediauuid;
    }
    
    /**
     * 获取原文档链接
     */
    public String getOriginallink()
    {
        return originallink;
    }
    
    /**
     * 获取原始链接
     */
    public String getSourcelink()
    {
        return sourcelink;
    }
    
    /**
     * 获取缩略图路径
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
     * 设置视频作者名称
     */
    public void setAuthor(String author)
    {
        // Stores the argument exactly as given with no null check or trimming, so passing null
        // makes getAuthor return null afterwards; the other setters follow the same rule.
        this.author = author;
    }
    
    /**
     * 设置正文url
     */
    public void setBodylink(String bodylink)
    {
        this.bodylink = bodylink;
    }
    
    /**
     * 设置正文内容
     */
    public void setMaintext(String maintext)
    {
        this.maintext = maintext;
    }
    
    /**
     * 设置视频uuid
     */
    public void setMediauuid(String mediauuid)
    {
        // mediauuid is kept apart from the link fields; nothing here checks its format or derives
        // it from any other field.
        this.mediauuid = mediauuid;
    }
    
    /**
     * 设置原文档链接
     */
    public void setOriginallink(String originallink)
    {
        this.originallink = originallink;
    }
    
    /**
     * 设置原始链接
     */
    public void setSourcelink(String sourcelink)
    {
        this.sourcelink = sourcelink;
    }
    
    /**
     * 设置视频缩略图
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
