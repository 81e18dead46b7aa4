/*
 * Pairs a chat id with a token as inputs for generating a group QR code; both start empty.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 初始化群聊二维码获取审核链接类
 */
public class GCGenerateQRCodeInfo
{
    private String chatId = "";
    
    private String token = "";

	public String getChatId() {
		return chatId;
	}

	public String getToken() {
		return token;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public void setToken(String token) {
		this.token = token;
	}
    
    
    
}
