/*
 * Holds the input for a menu request: the public account identifier and a timestamp string, stored
 * as given.
 */
package com.talletia.sdk.publicaccount.info;

/**
 * 公共账号获取菜单的输入类
 *
 */
public class ZtePaSessGetPubMenuIn {
	
	private String paUuid;
	
	private String timestamp;
	
	
	
	public String getPaUuid() {
		return paUuid;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setPaUuid(String paUuid) {
		this.paUuid = paUuid;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
	
}
