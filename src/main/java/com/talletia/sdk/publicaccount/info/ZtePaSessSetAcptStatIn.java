/*
 * Holds the input for setting whether messages from one account are accepted: the account
 * identifier and an int status that defaults to 0.
 */
package com.talletia.sdk.publicaccount.info;

/**
 * 设置接收消息状态输入类
 *
 */
public class ZtePaSessSetAcptStatIn {

	private String paUuid;
	
	private int acceptStatus;
	
	
	public int getAcceptStatus() {
		return acceptStatus;
	}
	public String getPaUuid() {
		return paUuid;
	}
	public void setAcceptStatus(int acceptStatus) {
		this.acceptStatus = acceptStatus;
	}
	public void setPaUuid(String paUuid) {
		this.paUuid = paUuid;
	}
		
	
}
