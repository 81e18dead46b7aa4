/*
 * Holds a request to upload a user's extended settings: the account id and an extend settings
 * object.
 */
package com.talletia.sdk.nabst.request;

import com.talletia.sdk.nabst.info.NABstExtendSettingInfo;

/**
 * 设置用户扩展设置的请求结构
 */
public class NABstUpLoadUserExtendSettingReq {
	private String accountid = "";
	/**
	 * Stays null until setExtendSettingInfo is called; the setter also accepts null.
	 */
	private NABstExtendSettingInfo extendSettingInfo;

	public String getAccountid() {
		return accountid;
	}

	public NABstExtendSettingInfo getExtendSettingInfo() {
		return extendSettingInfo;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setExtendSettingInfo(
			NABstExtendSettingInfo extendSettingInfo) {
		this.extendSettingInfo = extendSettingInfo;
	}

}
