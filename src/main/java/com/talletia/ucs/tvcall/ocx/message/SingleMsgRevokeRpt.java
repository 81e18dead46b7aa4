/*
 * Carries a received revoke notice in single chat: the notice's message id, who sent it and which
 * earlier message it withdraws, each an empty string until set.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class SingleMsgRevokeRpt {
	/*
	 * 消息ID
	 */
	private String messageId="";
	/**
	 * 消息的发送者
	 */
	private String sendUri="";
	/**
	 * 被撤回的消息ID
	 */
	private String oldMessageId="";
	public String getMessageId() {
		return messageId;
	}
	public String getOldMessageId() {
		return oldMessageId;
	}
	public String getSendUri() {
		return sendUri;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	public void setOldMessageId(String oldMessageId) {
		this.oldMessageId = oldMessageId;
	}
	public void setSendUri(String sendUri) {
		this.sendUri = sendUri;
	}
	

}
