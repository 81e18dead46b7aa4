/*
 * Bundles an accountid, a byte changedType and a NABstPersonalUserSettingInfo, each reached only
 * through its getter and setter.
 */
package com.talletia.sdk.nabst.response;

import com.talletia.sdk.nabst.info.NABstPersonalUserSettingInfo;

public class NABstUserPrefSynNotify {

	private String accountid = "";
	private byte changedType = 0;
	/**
	 * Null until setUserSettingInfo is called; the getter returns the stored reference, so callers
	 * share that object rather than a copy.
	 */
	private NABstPersonalUserSettingInfo userSettingInfo;

	public String getAccountid() {
		return accountid;
	}

	public byte getChangedType() {
		return changedType;
	}

	public NABstPersonalUserSettingInfo getUserSettingInfo() {
		return userSettingInfo;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setChangedType(byte changedType) {
		this.changedType = changedType;
	}

	public void setUserSettingInfo(
			NABstPersonalUserSettingInfo userSettingInfo) {
		this.userSettingInfo = userSettingInfo;
	}

}
