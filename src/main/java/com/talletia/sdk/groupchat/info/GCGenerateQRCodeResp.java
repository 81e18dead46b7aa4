/*
 * Mutable holder for the values returned with a generated QR code: chat id, session id, QR code
 * id, picture path and expiry string.
 */
package com.talletia.sdk.groupchat.info;

public class GCGenerateQRCodeResp
{
    /**
     * Unlike the other four fields, QRCodeUuid gets no default in the constructor, so
     * getQRCodeUuid returns null until setQRCodeUuid runs.
     */
    private String QRCodeUuid;
    private String chatId;
    /**
     * Kept as a String and never parsed here, so its format is whatever the setter was given.
     */
    private String expiresDate;
    private String qrCodePicPath;
    private String sessionId;
    
    public GCGenerateQRCodeResp() {
        this.chatId = "";
        this.sessionId = "";
        this.qrCodePicPath = "";
        this.expiresDate = "";
    }
    
    public String getChatId() {
        return this.chatId;
    }
    
    public String getExpiresDate() {
        return this.expiresDate;
    }
    
    public String getQRCodeUuid() {
        return this.QRCodeUuid;
    }
    
    public String getQrCodePicPath() {
        return this.qrCodePicPath;
    }
    
    public String getSessionId() {
        return this.sessionId;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setExpiresDate(final String expiresDate) {
        this.expiresDate = expiresDate;
    }
    
    public void setQRCodeUuid(final String qrCodeUuid) {
        this.QRCodeUuid = qrCodeUuid;
    }
    
    public void setQrCodePicPath(final String qrCodePicPath) {
        this.qrCodePicPath = qrCodePicPath;
    }
    
    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }
}
