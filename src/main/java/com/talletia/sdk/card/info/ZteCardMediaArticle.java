/*
 * Describes one article in a multi-article card message: title, author, summary text, a resource
 * ID, and links to the thumbnail, original image, body file and source. Every field is a string
 * that starts empty, and the setters store any value, null included, without checking its format.
 * ZteCardMsgInfo keeps a list of these beside a single ZteCardMediaBasic.
 */
package com.talletia.sdk.card.info;

/**
 * 移动数据业务的多图文信息中的每一个（多图文）
 */
public class ZteCardMediaArticle {
    private String title = ""; //文本标题
    private String author = ""; //文件作者
    /**
     * The link fields are plain strings, not URL objects, so a malformed link is stored exactly as
     * given.
     */
    private String thumblink = ""; //缩略图URL
    private String originallink = ""; //原图URL
    private String bodylink = "";	//文件源文件URL
    private String sourcelink = ""; //来源URL
    private String maintext = ""; //摘要信息
    /**
     * The resource ID is free text, and nothing here checks that it is unique within an article
     * list.
     */
    private String mediauuid = ""; //资源id

    public String getAuthor() {
        return author;
    }

    public String getBodylink() {
        return bodylink;
    }

    public String getMaintext() {
        return maintext;
    }

    public String getMediauuid() {
        return mediauuid;
    }

    public String getOriginallink() {
        return originallink;
    }

    public String getSourcelink() {
        return sourcelink;
    }

    public String getThumblink() {
        return thumblink;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBodylink(String bodylink) {
        this.bodylink = bodylink;
    }

    public void setMaintext(String maintext) {
        this.maintext = maintext;
    }

    public void setMediauuid(String mediauuid) {
        this.mediauuid = mediauuid;
    }

    public void setOriginallink(String originallink) {
        this.originallink = originallink;
    }

    public void setSourcelink(String sourcelink) {
        this.sourcelink = sourcelink;
    }

    public void setThumblink(String thumblink) {
        this.thumblink = thumblink;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
