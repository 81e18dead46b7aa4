/*
 * Mutable holder for a chat id, a session id, a token and an int groupVaildType, each exposed
 * through a plain getter and setter.
 */
package com.talletia.sdk.groupchat.info;

public class GCsetJoinChatAuditAuthReq
{
    private String chatId;
    private int groupVaildType;
    private String sessionId;
    private String token;
    
    public GCsetJoinChatAuditAuthReq() {
        this.sessionId = "";
        this.chatId = "";
        this.token = "";
        // groupVaildType starts at 1 rather than Java's default of 0, so a request whose setter is
        // never called still carries 1; the three Strings start empty.
        this.groupVaildType = 1;
    }
    
    public String getChatId() {
        return this.chatId;
    }
    
    public int getGroupVaildType() {
        return this.groupVaildType;
    }
    
    public String getSessionId() {
        return this.sessionId;
    }
    
    public String getToken() {
        return this.token;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setGroupVaildType(final int groupVaildType) {
        this.groupVaildType = groupVaildType;
    }
    
    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }
    
    public void setToken(final String token) {
        this.token = token;
    }
}
