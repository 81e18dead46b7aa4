package com.talletia.ucs.tvcall.ocx.publicaccount;

/**
 * PaMsgMediaArticle.java
 * <p>
 * 多图文消息项类
 */
public class PaMsgMediaArticle {
    /**
     * Every field starts as null, and each setter stores its argument unchanged, with no check for
     * null or empty text, so any getter may return null for an item never filled in. This class
     * names its property thumblink, while PaMsgMediaBasic names its thumblingk, so copying between
     * the two by property name does not carry that link over.
     */
    private String author;
    private String bodylink;
    private String maintext;
    private String mediauuid;
    private String originallink;
    private String sourcelink;
    private String thumblink;
    private String title;

    /**
     * @return author
     */
    public String getAuthor() {
        return author;
    }

    /**
     * @return bodylink
     */
    public String getBodylink() {
        return bodylink;
    }

    /**
     * @return maintext
     */
    public String getMaintext() {
        return maintext;
    }

    /**
     * @return mediauuid
     */
    public String getMediauuid() {
        return mediauuid;
    }

    /**
     * @return originallink
     */
    public String getOriginallink() {
        return originallink;
    }

    /**
     * @return sourcelink
     */
    public String getSourcelink() {
        return sourcelink;
    }

    /**
     * @return thumblink
     */
    public String getThumblink() {
        return thumblink;
    }

    /**
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param author 要设置的 author
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * @param bodylink 要设置的 bodylink
     */
    public void setBodylink(String bodylink) {
        this.bodylink = bodylink;
    }

    /**
     * @param maintext 要设置的 maintext
     */
    public void setMaintext(String maintext) {
        this.maintext = maintext;
    }

    /**
     * @param mediauuid 要设置的 mediauuid
     */
    public void setMediauuid(String mediauuid) {
        this.mediauuid = mediauuid;
    }

    /**
     * @param originallink 要设置的 originallink
     */
    public void setOriginallink(String originallink) {
        this.originallink = originallink;
    }

    /**
     * @param sourcelink 要设置的 sourcelink
     */
    public void setSourcelink(String sourcelink) {
        this.sourcelink = sourcelink;
    }

    /**
     * @param thumblink 要设置的 thumblink
     */
    public void setThumblink(String thumblink) {
        this.thumblink = thumblink;
    }

    /**
     * @param title 要设置的 title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
