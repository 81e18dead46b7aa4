/*
 * Mutable holder for the chat id, proposer URL and session id of an audit reply.
 */
package com.talletia.sdk.groupchat.info;

public class GCAuditJoinGroupResp
{
    private String chatId;
    private String proposerURL;
    private String sessionId;
    
    /**
     * Only chatId and sessionId get empty-string defaults; proposerURL is left null, so
     * getProposerURL on a fresh object returns null.
     */
    public GCAuditJoinGroupResp() {
        this.chatId = "";
        this.sessionId = "";
    }
    
    public String getChatId() {
        return this.chatId;
    }
    
    public String getProposerURL() {
        return this.proposerURL;
    }
    
    public String getSessionId() {
        return this.sessionId;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setProposerURL(final String proposerURL) {
        this.proposerURL = proposerURL;
    }
    
    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }
}
