/*
 * Mutable holder for a QR code URL and a token; the constructor sets both to empty strings, so
 * getters on a fresh object return "" rather than null.
 */
package com.talletia.sdk.groupchat.info;

public class GCScanQRCodeReq
{
    private String qrCodeUrl;
    private String token;
    
    public GCScanQRCodeReq() {
        this.token = "";
        this.qrCodeUrl = "";
    }
    
    public String getQrCodeUrl() {
        return this.qrCodeUrl;
    }
    
    public String getToken() {
        return this.token;
    }
    
    public void setQrCodeUrl(final String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
    
    public void setToken(final String token) {
        this.token = token;
    }
}
