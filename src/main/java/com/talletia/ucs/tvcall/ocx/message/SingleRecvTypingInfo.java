/*
 * Holds a typing notice: how many people are typing, the time, the typer's address and an int
 * state.
 */
package com.talletia.ucs.tvcall.ocx.message;

/**
 * <B>说明：正在输入对象
 */
public class SingleRecvTypingInfo {
	/**
	 * 表示共有多少人正在输入
	 */
	public int refresh;
	/**
	 * 输入者时间
	 */
	public String sendTime;
	/**
	 * 正在输入者的Uri地址
	 */
	public String senderUri;
	/**
	 * 输入状态  
	 */
	public int state;
	/**
	 * The fields are public, so they can be changed without these accessors; sendTime and
	 * senderUri start null.
	 */
	public int getRefresh() {
		return refresh;
	}
	public String getSendTime() {
		return sendTime;
	}
	public String getSenderUri() {
		return senderUri;
	}
	public int getState() {
		return state;
	}
	public void setRefresh(int refresh) {
		this.refresh = refresh;
	}
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	public void setSenderUri(String senderUri) {
		this.senderUri = senderUri;
	}
	public void setState(int state) {
		this.state = state;
	}
	
	

}
