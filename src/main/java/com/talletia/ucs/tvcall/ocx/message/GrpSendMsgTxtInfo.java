/*
 * Holds one outgoing group text message: receiver, message id, text, its byte length and a receipt
 * choice, all stored as given with empty-string or zero defaults.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class GrpSendMsgTxtInfo {
	/**
	 * 接收者地址
	 */
	private String receiverUri = "";
	/**
	 * 消息ID
	 */
	private String messageId = "";
	/**
	 * 文本消息内容，UTF-8编码格式
	 */
	private String text = "";
	/**
	 * 文本的字节数
	 */
	private int length;
	/**
	 * 回执选择
	 */
	private int receipt = 0;
	public int getLength() {
		return length;
	}
	public String getMessageId() {
		return messageId;
	}
	public int getReceipt() {
		return receipt;
	}
	public String getReceiverUri() {
		return receiverUri;
	}
	public String getText() {
		return text;
	}
	/**
	 * length is never derived from text, so it should be set after setText; for example, UTF-8
	 * "你好" is 6 bytes though its String length is 2.
	 */
	public void setLength(int length) {
		this.length = length;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	public void setReceipt(int receipt) {
		this.receipt = receipt;
	}
	public void setReceiverUri(String receiverUri) {
		this.receiverUri = receiverUri;
	}
	public void setText(String text) {
		this.text = text;
	}
	

}
