/*
 * Mutable holder for the chat id, proposer URL and reason received with a join application.
 */
package com.talletia.sdk.groupchat.info;

public class GCRecvJoinGroupApplicationInfo
{
    private String chatId;
    private String proposerURL;
    private String reason;
    
    /**
     * All three fields start as empty strings, so a fresh object returns "" rather than null from
     * each getter.
     */
    public GCRecvJoinGroupApplicationInfo() {
        this.chatId = "";
        this.proposerURL = "";
        this.reason = "";
    }
    
    public String getChatId() {
        return this.chatId;
    }
    
    public String getProposerURL() {
        return this.proposerURL;
    }
    
    public String getReason() {
        return this.reason;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setProposerURL(final String proposerURL) {
        this.proposerURL = proposerURL;
    }
    
    public void setReason(final String reason) {
        this.reason = reason;
    }
}
