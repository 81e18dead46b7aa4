/*
 * Holds the reply to a group QR code generation request: chat id, code uuid, picture path and
 * expiry text, each with plain accessors.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 生成群聊二维码的应答类
 */
public class GCGenerateQRCodeAck
{
    private String chatId = "";
    
    /**
     * This is the only field here without an initializer, so getQRCodeUuid returns null until set
     * while the other three start empty.
     */
    private String QRCodeUuid;
    
    private String qrCodePicPath = "";
    
    /**
     * The expiry is kept as text and never parsed, so no date format is enforced.
     */
    private String expiresDate = "";
    
    

	public String getChatId() {
		return chatId;
	}

	public String getExpiresDate() {
		return expiresDate;
	}

	public String getQRCodeUuid() {
		return QRCodeUuid;
	}

	public String getQrCodePicPath() {
		return qrCodePicPath;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public void setExpiresDate(String expiresDate) {
		this.expiresDate = expiresDate;
	}

	/**
	 * The parameter name differs from the field only in case, so the bare assignment still targets
	 * the field.
	 */
	public void setQRCodeUuid(String qRCodeUuid) {
		QRCodeUuid = qRCodeUuid;
	}

	public void setQrCodePicPath(String qrCodePicPath) {
		this.qrCodePicPath = qrCodePicPath;
	}
    
}
