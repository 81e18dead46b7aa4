/*
 * Describes the base media item of a card message: thumbnail and original links, title, size,
 * duration, file type, a linked multi-article ID, creation time and resource ID. All nine fields
 * are strings that start empty, and the setters neither parse nor check them. ZteCardMsgInfo holds
 * one of these in its pav field.
 */
package com.talletia.sdk.card.info;

/**
 * 移动数据业务的多图文信息中的基础图文
 */
public class ZteCardMediaBasic {
    private String thumblink = ""; //缩略图URL
    private String originallink = ""; //原图URL
    private String title = ""; //资源名字
    /**
     * The byte count is kept as text, so a caller needing a number must parse it.
     * Long.parseLong("2048") gives 2048, while the empty default throws NumberFormatException.
     */
    private String filesize = ""; //资源大小，字节,Long
    private String duration = ""; //时长
    private String filetype = ""; //文件类型，e.g.图片是png
    /**
     * ZteCardMsgInfo has its own pauuid field, and nothing here keeps the two equal.
     */
    private String pauuid = ""; //指定多图文关联ID
    /**
     * Stored as given, with no date format enforced.
     */
    private String createtime = ""; //创建时间
    private String mediauuid = ""; //资源ID

    public String getCreatetime() {
        return createtime;
    }

    public String getDuration() {
        return duration;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getMediauuid() {
        return mediauuid;
    }

    public String getOriginallink() {
        return originallink;
    }

    public String getPauuid() {
        return pauuid;
    }

    public String getThumblink() {
        return thumblink;
    }

    public String getTitle() {
        return title;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public void setMediauuid(String mediauuid) {
        this.mediauuid = mediauuid;
    }

    public void setOriginallink(String originallink) {
        this.originallink = originallink;
    }

    public void setPauuid(String pauuid) {
        this.pauuid = pauuid;
    }

    public void setThumblink(String thumblink) {
        this.thumblink = thumblink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
