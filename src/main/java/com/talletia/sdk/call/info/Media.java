/*
 * Describes one media entry of a video call request as two free-form strings, type and direction.
 * Both default to empty, and the setters accept any value without checks.
 */
package com.talletia.sdk.call.info;

/**
 * 发起视频电话类：多媒体
 */
public class Media {
    private String mediatype = "";	//多媒体类型
    private String mediadirection = ""; //方向：出/入

    public String getMediadirection() {
        return mediadirection;
    }

    public String getMediatype() {
        return mediatype;
    }

    public void setMediadirection(String mediadirection) {
        this.mediadirection = mediadirection;
    }

    public void setMediatype(String mediatype) {
        this.mediatype = mediatype;
    }
}
