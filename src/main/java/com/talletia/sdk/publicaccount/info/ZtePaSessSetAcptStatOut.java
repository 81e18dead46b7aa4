/*
 * Carries the result of setting the accept status: session id, user id and account identifier,
 * each stored as set with no checks.
 */
package com.talletia.sdk.publicaccount.info;

/**
 * 设置接收消息状态输出类
 *
 */
public class ZtePaSessSetAcptStatOut {
	
	private String dwSessId;
	
	private String userId;
	
	private String paUuid;
	
	
	public String getDwSessId() {
		return dwSessId;
	}
	public String getPaUuid() {
		return paUuid;
	}
	public String getUserId() {
		return userId;
	}
	public void setDwSessId(String dwSessId) {
		this.dwSessId = dwSessId;
	}
	public void setPaUuid(String paUuid) {
		this.paUuid = paUuid;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	

}
