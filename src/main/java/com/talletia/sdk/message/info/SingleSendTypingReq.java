/*
 * Holder of two strings and two ints, all public, so the getters and setters are only one way to
 * reach them and add no checks.
 */
package com.talletia.sdk.message.info;

public class SingleSendTypingReq {
    /**
     * With no initializers, msgid and receiverUri start as null, and refresh and state start as 0.
     */
    public String msgid;
    public String receiverUri;
    public int refresh;
    public int state;

    public String getMsgid() {
        return msgid;
    }

    public String getReceiverUri() {
        return receiverUri;
    }

    public int getRefresh() {
        return refresh;
    }

    public int getState() {
        return state;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setReceiverUri(String receiverUri) {
        this.receiverUri = receiverUri;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public void setState(int state) {
        this.state = state;
    }

}
