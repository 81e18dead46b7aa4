/*
 * Describes a file to fetch: transfer and message ids, sender, name, length, byte offset, send
 * time and duration, and int flags for message type, receipt, message kind, play count and
 * resume-or-restart. Every field starts as an empty string or 0, and each setter stores its value
 * unchecked. By the field comments, a fresh instance is a single-chat, no-receipt, resumed
 * transfer from offset 0.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class SingleGetFileInfo {
	/**
	 * 文件传输ID
	 */
	private String filetranId="";
	/**
	 * 消息ID
	 */
	private String messageId="";
	/**
	 * 发送者IP号码
	 */
	private String sendUrl="";
	/**
	 * 文件名
	 */
	private String fileName="";
	/**
	 * 文件长度
	 */
	private int fileLen = 0;
	/**
	 * 文件偏移字节
	 */
	private int position = 0;
	/**
	 * position is an int byte offset, and fileLen is also an int, so both cap at 2,147,483,647
	 * bytes; nothing here keeps position between 0 and fileLen.
	 */
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * 发送时间
	 */
	private String dateTime="";
	/**
	 * 发送时长
	 */
	private int timeLen=0;
	/**
	 * 消息类型   0－表示单聊模式消息；1－表示群聊模式消息
	 */
	private int messageType = 0;
	/**
	 * 回执选择   0－表示不需要回执 1－表示要求回执
	 */
	private int receipt=0;
	/**
	 * 消息标识   0 普通消息 1 贺卡 2 粉刷
	 */
	private int msgFlag = 0;
	/**
	 * 循环播放次数 0 表示次数无限
	 */
	private int barcycleTime = 0;
    /**
     * 0表示续传,1表示重新传输
     */
	private int getFileFlag = 0;
	
	public int getBarcycleTime() {
		return barcycleTime;
	}

	public String getDateTime() {
		return dateTime;
	}

	public int getFileLen() {
		return fileLen;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFiletranId() {
		return filetranId;
	}

	public int getGetFileFlag() {
		return getFileFlag;
	}

	public String getMessageId() {
		return messageId;
	}

	public int getMessageType() {
		return messageType;
	}

	public int getMsgFlag() {
		return msgFlag;
	}

	public int getReceipt() {
		return receipt;
	}

	public String getSendUrl() {
		return sendUrl;
	}

	public int getTimeLen() {
		return timeLen;
	}

	public void setBarcycleTime(int barcycleTime) {
		this.barcycleTime = barcycleTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public void setFileLen(int fileLen) {
		this.fileLen = fileLen;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFiletranId(String filetranId) {
		this.filetranId = filetranId;
	}

	/**
	 * Per the field comment, 0 resumes from position and 1 restarts; any other value is stored as
	 * given.
	 */
	public void setGetFileFlag(int getFileFlag) {
		this.getFileFlag = getFileFlag;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public void setMsgFlag(int msgFlag) {
		this.msgFlag = msgFlag;
	}

	public void setReceipt(int receipt) {
		this.receipt = receipt;
	}

	public void setSendUrl(String sendUrl) {
		this.sendUrl = sendUrl;
	}

	public void setTimeLen(int timeLen) {
		this.timeLen = timeLen;
	}

	
	
}
