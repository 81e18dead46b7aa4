/*
 * Plain mutable holder for the fields of a join-group application, each read and written through a
 * matching getter and setter with no checks.
 */
package com.talletia.sdk.groupchat.info;

public class GCApplyForJoinGroupReq
{
    /**
     * No constructor sets defaults, so every String field starts as null and optionType as 0 until
     * its setter runs, and callers reading a field before it is set must handle null.
     */
    private String chatId;
    private String displayname;
    private int optionType;
    private String qrCodeUuid;
    private String reason;
    private String referByUrl;
    private String token;
    
    public String getChatId() {
        return this.chatId;
    }
    
    public String getDisplayname() {
        return this.displayname;
    }
    
    public int getOptionType() {
        return this.optionType;
    }
    
    public String getQrCodeUuid() {
        return this.qrCodeUuid;
    }
    
    public String getReason() {
        return this.reason;
    }
    
    public String getReferByUrl() {
        return this.referByUrl;
    }
    
    public String getToken() {
        return this.token;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setDisplayname(final String displayname) {
        this.displayname = displayname;
    }
    
    /**
     * Any int is stored as given; no range is checked here.
     */
    public void setOptionType(final int optionType) {
        this.optionType = optionType;
    }
    
    public void setQrCodeUuid(final String qrCodeUuid) {
        this.qrCodeUuid = qrCodeUuid;
    }
    
    public void setReason(final String reason) {
        this.reason = reason;
    }
    
    public void setReferByUrl(final String referByUrl) {
        this.referByUrl = referByUrl;
    }
    
    public void setToken(final String token) {
        this.token = token;
    }
}
