/*
 * Holds a request to upload a user's contact settings, pairing the account id with a contacts
 * settings object.
 */
package com.talletia.sdk.nabst.request;

import com.talletia.sdk.nabst.info.NABstContactsSettingInfo;

/**
 * 设置用户联系人设置的请求结构
 *
 */
public class NABstUpLoadUserContactsSettingReq {
	private String accountid = "";
	/**
	 * No default instance is created, so this is null until setContactsSettingInfo runs.
	 */
	private NABstContactsSettingInfo contactsSettingInfo;

	public String getAccountid() {
		return accountid;
	}

	public NABstContactsSettingInfo getContactsSettingInfo() {
		return contactsSettingInfo;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setContactsSettingInfo(
			NABstContactsSettingInfo contactsSettingInfo) {
		this.contactsSettingInfo = contactsSettingInfo;
	}
	
}
