/*
 * Holds a chatId and subject as public fields that start as null. They can be read and written
 * directly or through the matching getters and setters.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 发起多方会话输出
 * 
 *
 */
public class InitiateGroupChatOutInfo {
	public String chatId;
	public String subject;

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
