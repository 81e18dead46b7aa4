/*
 * Holds a receipt for an earlier message: its id, the sender and a receipt type.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class SingleRecvReportInfo {
	/**
	 * 消息ID
	 */
	private String oldMsgId = "";
	/**
	 * 发送者号码，ＩＰ号码
	 */
	private String sendUrl = "";
	/**
	 * 回执类型   1 表示已送达   2已读
	 */
	private int receiptType = 0;
	public String getOldMsgId() {
		return oldMsgId;
	}
	public int getReceiptType() {
		return receiptType;
	}
	public String getSendUrl() {
		return sendUrl;
	}
	public void setOldMsgId(String oldMsgId) {
		this.oldMsgId = oldMsgId;
	}
	/**
	 * receiptType defaults to 0, outside the documented values 1 and 2, so a fresh object reports
	 * neither delivered nor read.
	 */
	public void setReceiptType(int receiptType) {
		this.receiptType = receiptType;
	}
	public void setSendUrl(String sendUrl) {
		this.sendUrl = sendUrl;
	}
	
}
