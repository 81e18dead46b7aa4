/*
 * Mutable holder for an audit type, chat id, proposer URL and token, each passed through its
 * getter and setter unchanged.
 */
package com.talletia.sdk.groupchat.info;

public class GCAuditJoinGroupReq
{
    /**
     * No constructor sets defaults, so all four fields read as null until their setters are
     * called.
     */
    private String auditedType;
    private String chatId;
    private String proposerURL;
    private String token;
    
    public String getAuditedType() {
        return this.auditedType;
    }
    
    public String getChatId() {
        return this.chatId;
    }
    
    public String getProposerURL() {
        return this.proposerURL;
    }
    
    public String getToken() {
        return this.token;
    }
    
    public void setAuditedType(final String auditedType) {
        this.auditedType = auditedType;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setProposerURL(final String proposerURL) {
        this.proposerURL = proposerURL;
    }
    
    public void setToken(final String token) {
        this.token = token;
    }
}
