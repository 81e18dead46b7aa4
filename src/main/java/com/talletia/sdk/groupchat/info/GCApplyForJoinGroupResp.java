/*
 * Mutable holder for a chat id and a session id, both starting as empty strings, so getters on a
 * fresh object return "" rather than null.
 */
package com.talletia.sdk.groupchat.info;

public class GCApplyForJoinGroupResp
{
    private String chatId;
    private String sessionId;
    
    public GCApplyForJoinGroupResp() {
        this.chatId = "";
        this.sessionId = "";
    }
    
    public String getChatId() {
        return this.chatId;
    }
    
    public String getSessionId() {
        return this.sessionId;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }
}
