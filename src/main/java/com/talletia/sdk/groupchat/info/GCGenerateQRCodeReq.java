/*
 * Mutable holder for a chat id and a token, both set to empty strings by the constructor, so a
 * fresh object returns "" rather than null.
 */
package com.talletia.sdk.groupchat.info;

public class GCGenerateQRCodeReq
{
    private String chatId;
    private String token;
    
    public GCGenerateQRCodeReq() {
        this.chatId = "";
        this.token = "";
    }
    
    public String getChatId() {
        return this.chatId;
    }
    
    public String getToken() {
        return this.token;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setToken(final String token) {
        this.token = token;
    }
}
