/*
 * Plain holder of two ints and two strings. The fields are public, so they can be read or written
 * directly as well as through the getters and setters, which add no logic.
 */
package com.talletia.sdk.message.info;

public class SingleRecvTypingResp {
    public int refresh;
    /**
     * The strings have no initializer and start as null rather than empty, and the ints start as
     * 0.
     */
    public String sendTime;
    public String senderUri;
    public int state;

    public int getRefresh() {
        return refresh;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSenderUri() {
        return senderUri;
    }

    public int getState() {
        return state;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSenderUri(String senderUri) {
        this.senderUri = senderUri;
    }

    public void setState(int state) {
        this.state = state;
    }
}
