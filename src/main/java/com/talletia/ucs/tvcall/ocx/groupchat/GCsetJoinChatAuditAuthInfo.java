/*
 * Holds a chat id, a token and an int setting for configuring join-chat audit permission, each
 * with plain accessors.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 初始化设置群聊加群审核权限的审核类
 */
public class GCsetJoinChatAuditAuthInfo
{
    private String chatId = "";
    
    private String token = "";
    
    /**
     * Defaults to 1 rather than 0, so an instance whose setter is never called carries 1.
     */
    private int groupVaildType = 1;
    
    
	public String getChatId() {
		return chatId;
	}

	public int getGroupVaildType() {
		return groupVaildType;
	}

	public String getToken() {
		return token;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public void setGroupVaildType(int groupVaildType) {
		this.groupVaildType = groupVaildType;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
