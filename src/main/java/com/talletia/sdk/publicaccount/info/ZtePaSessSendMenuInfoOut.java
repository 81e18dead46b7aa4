/*
 * Carries the result of sending menu information: the session id, user id and account identifier,
 * each null until its setter runs.
 */
package com.talletia.sdk.publicaccount.info;

/**
 * 发送菜单信息给公共账号
 *
 */
public class ZtePaSessSendMenuInfoOut {
	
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
