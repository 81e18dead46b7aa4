package com.talletia.ucs.tvcall.ocx.publicaccount;

/**
 * paSend多图文消息返回信息
 */
public class PaSendMultMsgResp {
    /**
     * Both start as empty strings, so getters return "" until set. A setter given null still
     * stores null.
     */
    private String sessionId = "";
    private String messageId = "";

    /**
     * @return messageId
     */
    public String getMessageId() {
        return messageId;
    }

    /**
     * @return sessionId
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * @param messageId 要设置的 messageId
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * @param sessionId 要设置的 sessionId
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

}
