/*
 * Holds a received location message: coordinates, radius and place name as strings, plus message
 * id, sender and send time, and int receipt, message flag and period fields. All strings start
 * empty and all ints start at 0, and setters store values with no parsing or range checks.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class SingleRecvLocationInfo {
	/**
	 * 经度
	 */
	private String longitude = "";
	/**
	 * 纬度
	 */
	private String latidute = "";
	/**
	 * 半径
	 */
	private String radius = "";
	/**
	 * 位置描述
	 */
	private String locationName = "";
	/**
	 * 消息ID
	 */
	private String messageId = "";
	/**
	 * 发送方
	 */
	private String senderUrl = "";
	/**
	 * 时间
	 */
	private String sendTime = "";
	/**
	 * 要求回执，0表示不要求回执，1表示要求回执
	 */
	private int receipt = 0;
	/**
	 * 消息标识，为位置消息，此字段为0
	 */
	private int msgFlag = 0;
	/**
	 * 位置发送周期
	 */
	private int barcycleTime = 0;
	
	public int getBarcycleTime() {
		return barcycleTime;
	}
	/**
	 * Latitude is kept as text, like longitude and radius, so a caller needing numbers must parse
	 * it; for example, Double.parseDouble("39.9") yields 39.9.
	 */
	public String getLatidute() {
		return latidute;
	}
	public String getLocationName() {
		return locationName;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getMessageId() {
		return messageId;
	}
	/**
	 * msgFlag is zero by default, which matches the documented flag for a location message.
	 */
	public int getMsgFlag() {
		return msgFlag;
	}
	public String getRadius() {
		return radius;
	}
	public int getReceipt() {
		return receipt;
	}
	public String getSendTime() {
		return sendTime;
	}
	public String getSenderUrl() {
		return senderUrl;
	}
	public void setBarcycleTime(int barcycleTime) {
		this.barcycleTime = barcycleTime;
	}
	public void setLatidute(String latidute) {
		this.latidute = latidute;
	}
	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	public void setMsgFlag(int msgFlag) {
		this.msgFlag = msgFlag;
	}
	public void setRadius(String radius) {
		this.radius = radius;
	}
	public void setReceipt(int receipt) {
		this.receipt = receipt;
	}
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	public void setSenderUrl(String senderUrl) {
		this.senderUrl = senderUrl;
	}
	

}
