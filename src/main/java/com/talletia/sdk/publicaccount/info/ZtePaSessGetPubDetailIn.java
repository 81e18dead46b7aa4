/*
 * Holds the input for a public-account detail request: an account identifier and an update time,
 * both strings stored exactly as set.
 */
package com.talletia.sdk.publicaccount.info;

/**
 * 公共账号详细信息输入参数
 *
 */
public class ZtePaSessGetPubDetailIn {

	private String updatetime;
	private String paUuid;
	
	
	
	public String getPaUuid() {
		return paUuid;
	}
	public String getUpdatetime() {
		return updatetime;
	}
	public void setPaUuid(String paUuid) {
		this.paUuid = paUuid;
	}
	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
	
 

}
