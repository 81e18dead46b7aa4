/*
 * Pairs a token with a scanned QR code URL; both start empty and have plain accessors.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 扫描群聊二维码之后通知审核链接类
 */
public class GCScanQRCodeInfo
{
    private String token = "";
    
    
    
    private String qrCodeUrl = "";

	public String getQrCodeUrl() {
		return qrCodeUrl;
	}

	public String getToken() {
		return token;
	}

	public void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}

	public void setToken(String token) {
		this.token = token;
	}
    
}
