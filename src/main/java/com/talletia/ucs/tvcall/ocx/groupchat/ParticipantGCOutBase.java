/*
 * Holds a chatId and subject in private, null-initialised fields with plain accessors. The class
 * is not final, so other classes can extend it.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

public class ParticipantGCOutBase {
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
