/*
 * Mutable holder for the values returned after scanning a QR code, with five String fields and
 * three int fields, all exposed through plain getters and setters.
 */
package com.talletia.sdk.groupchat.info;

public class GCScanQRCodeResp
{
    private String chatId;
    /**
     * The constructor does not set the three int fields groupVersion, identityTpye and
     * memberCount, so they read as 0 until set, and nothing checks their range.
     */
    private int groupVersion;
    private int identityTpye;
    private int memberCount;
    private String qrCodeUuid;
    private String referByUrl;
    private String sessionId;
    private String subject;
    
    /**
     * Each String field starts as an empty string, so a String getter returns null only after a
     * setter has been called with null.
     */
    public GCScanQRCodeResp() {
        this.sessionId = "";
        this.chatId = "";
        this.subject = "";
        this.referByUrl = "";
        this.qrCodeUuid = "";
    }
    
    public String getChatId() {
        return this.chatId;
    }
    
    public int getGroupVersion() {
        return this.groupVersion;
    }
    
    public int getIdentityTpye() {
        return this.identityTpye;
    }
    
    public int getMemberCount() {
        return this.memberCount;
    }
    
    public String getQrCodeUuid() {
        return this.qrCodeUuid;
    }
    
    public String getReferByUrl() {
        return this.referByUrl;
    }
    
    public String getSessionId() {
        return this.sessionId;
    }
    
    public String getSubject() {
        return this.subject;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setGroupVersion(final int groupVersion) {
        this.groupVersion = groupVersion;
    }
    
    public void setIdentityTpye(final int identityTpye) {
        this.identityTpye = identityTpye;
    }
    
    /**
     * Stored as given; no list of members in this object is counted to derive it.
     */
    public void setMemberCount(final int memberCount) {
        this.memberCount = memberCount;
    }
    
    public void setQrCodeUuid(final String qrCodeUuid) {
        this.qrCodeUuid = qrCodeUuid;
    }
    
    public void setReferByUrl(final String referByUrl) {
        this.referByUrl = referByUrl;
    }
    
    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }
    
    public void setSubject(final String subject) {
        this.subject = subject;
    }
}
