/*
 * Collects the inputs for a request to join a group chat as a mutable bean, with one plain getter
 * and setter per field. None of the fields has an initializer, so every string reads null and
 * optionType reads 0 until its setter runs.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 申请加入群聊的信息类
 */
public class GCApplyForJoinGroupInfo {
	/**
	 * Unlike most classes in this package, these string fields start as null rather than empty, so
	 * callers must set them or handle null.
	 */
	private String chatId;

	private String reason;

	private String displayname;

	/**
	 * optionType is a plain int with no range check; any integer passed to the setter is kept.
	 */
	private int optionType;

	private String token;

	private String qrCodeUuid;

	private String referByUrl;

	public String getChatId() {
		return chatId;
	}

	public String getDisplayname() {
		return displayname;
	}

	public int getOptionType() {
		return optionType;
	}

	public String getQrCodeUuid() {
		return qrCodeUuid;
	}

	public String getReason() {
		return reason;
	}

	public String getReferByUrl() {
		return referByUrl;
	}

	public String getToken() {
		return token;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public void setDisplayname(String displayname) {
		this.displayname = displayname;
	}

	public void setOptionType(int optionType) {
		this.optionType = optionType;
	}

	public void setQrCodeUuid(String qrCodeUuid) {
		this.qrCodeUuid = qrCodeUuid;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setReferByUrl(String referByUrl) {
		this.referByUrl = referByUrl;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
