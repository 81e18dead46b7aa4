/*
 * Holds a request to upload a user's personal preference settings together with the account id.
 */
package com.talletia.sdk.nabst.request;

import com.talletia.sdk.nabst.info.NABstPersonalUserSettingInfo;

/**
 * 上传用户设置的请求结构
 */
public class NABstUploadUserPrefReq {
	private String accountid = "";
	/**
	 * Unlike the add-preference request, no instance is created here, so this is null until
	 * setUserSettingInfo is called.
	 */
	private NABstPersonalUserSettingInfo userSettingInfo;

	public String getAccountid() {
		return accountid;
	}

	public NABstPersonalUserSettingInfo getUserSettingInfo() {
		return userSettingInfo;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setUserSettingInfo(
			NABstPersonalUserSettingInfo userSettingInfo) {
		this.userSettingInfo = userSettingInfo;
	}
}
