package com.talletia.ucs.tvcall.ocx.publicaccount;

/**
 * PaMsgMediaBasic.java
 * <p>
 * 单图文消息项类
 */
public class PaMsgMediaBasic {
    /**
     * Every field is kept as a String, including createtime, duration and filesize. Callers parse
     * those themselves and must handle null, empty or non-numeric values, because nothing here
     * converts or checks them. All fields start as null.
     */
    private String createtime;
    private String duration;
    private String filesize;
    private String filetype;
    private String mediauuid;
    private String originallink;
    private String pauuid;
    /**
     * The property is named thumblingk, and its getter and setter follow that spelling.
     * PaMsgMediaArticle uses thumblink, so renaming either one changes the property name that code
     * bound to these accessors sees.
     */
    private String thumblingk;
    private String title;

    /**
     * @return createtime
     */
    public String getCreatetime() {
        return createtime;
    }

    /**
     * @return duration
     */
    public String getDuration() {
        return duration;
    }

    /**
     * @return filesize
     */
    public String getFilesize() {
        return filesize;
    }

    /**
     * @return filetype
     */
    public String getFiletype() {
        return filetype;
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
     * @return pauuid
     */
    public String getPauuid() {
        return pauuid;
    }

    /**
     * @return thumblingk
     */
    public String getThumblingk() {
        return thumblingk;
    }

    /**
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param createtime 要设置的 createtime
     */
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * @param duration 要设置的 duration
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * @param filesize 要设置的 filesize
     */
    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    /**
     * @param filetype 要设置的 filetype
     */
    public void setFiletype(String filetype) {
        this.filetype = filetype;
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
     * @param pauuid 要设置的 pauuid
     */
    public void setPauuid(String pauuid) {
        this.pauuid = pauuid;
    }

    /**
     * @param thumblingk 要设置的 thumblingk
     */
    public void setThumblingk(String thumblingk) {
        this.thumblingk = thumblingk;
    }

    /**
     * @param title 要设置的 title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
