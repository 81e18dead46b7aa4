/*
 * Reports progress of a file being sent: transfer id, rate, bytes finished and message id, with
 * empty-string or zero defaults and setters that store values unchecked.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class SingleSendFileRate {
	/**
	 * 文件传输ID
	 */
	private String filetranId="";
	/**
	 * 文件传输速率
	 */
	private int tranRate = 0;
	/**
	 * 已经传输大小 字节
	 */
	private int finishSize = 0;
	/**
	 * 消息ID
	 */
	private String messageId="";
	public String getFiletranId() {
		return filetranId;
	}
	public int getFinishSize() {
		return finishSize;
	}
	public String getMessageId() {
		return messageId;
	}
	public int getTranRate() {
		return tranRate;
	}
	public void setFiletranId(String filetranId) {
		this.filetranId = filetranId;
	}
	/**
	 * finishSize is an int, so sizes beyond 2,147,483,647 bytes cannot be held here.
	 */
	public void setFinishSize(int finishSize) {
		this.finishSize = finishSize;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	public void setTranRate(int tranRate) {
		this.tranRate = tranRate;
	}
	

}
