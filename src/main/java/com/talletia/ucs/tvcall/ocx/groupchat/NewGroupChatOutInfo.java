/*
 * Bundles an int callId with the chatId, contactId, displayname, displaynameEn and subject
 * strings. It is a mutable bean whose private fields are reached only through getters and setters
 * that store and return values unchanged.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 新多方会话的输出
 * 
 * 
 */
public class NewGroupChatOutInfo {
	/**
	 * No field has an initialiser, so callId reads 0 and every String reads null until set.
	 * Callers should not expect empty strings as with GroupChatInfo.
	 */
	private int callId;
	private String chatId;
	private String contactId;
	private String displayname;
	private String displaynameEn;
	private String subject;

	public int getCallId() {
		return callId;
	}

	public String getChatId() {
		return chatId;
	}

	public String getContactId() {
		return contactId;
	}

	public String getDisplayname() {
		return displayname;
	}

	public String getDisplaynameEn() {
		return displaynameEn;
	}

	public String getSubject() {
		return subject;
	}

	public void setCallId(int callId) {
		this.callId = callId;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	public void setDisplayname(String displayname) {
		this.displayname = displayname;
	}

	public void setDisplaynameEn(String displaynameEn) {
		this.displaynameEn = displaynameEn;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
	
}
