/*
 * Carries a chatId and subject in private fields that start as null. Its setters store them
 * unchanged and its getters return them as stored.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 处理会话通知返回
 * 
 */
public class NotifyGroupChatOutInfo {
	private String chatId;
	private String subject;

	public String getChatId() {
		return chatId;
	}

	public String getSubject() {
		return subject;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
