/*
 * Plain mutable holder for a single-chat revoke: the revoke's own id, the targeted message id and
 * the peer address, each starting empty; setters store any value, null included.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class SingleMsgRevoke {
	/**
	 * 操作消息id
	 */
	private String messageId = "";
	/**
	 * 被操作的消息id
	 */
	private String oldMessageId = "";
	/**
	 * 会话ID
	 */
	private String receiverUri = "";
	public String getMessageId() {
		return messageId;
	}
	public String getOldMessageId() {
		return oldMessageId;
	}
	public String getReceiverUri() {
		return receiverUri;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	public void setOldMessageId(String oldMessageId) {
		this.oldMessageId = oldMessageId;
	}
	public void setReceiverUri(String receiverUri) {
		this.receiverUri = receiverUri;
	}

}
