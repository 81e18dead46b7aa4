/*
 * Holds sessionID, accountid, a byte changedType and a NABstPersonalUserSettingInfo, all set and
 * read through plain accessors.
 */
package com.talletia.sdk.nabst.response;

import com.talletia.sdk.nabst.info.NABstPersonalUserSettingInfo;

public class NABstLoadUserPrefResp {

	private String sessionID = "";
	private String accountid = "";
	private byte changedType = 0;
	/**
	 * No constructor fills this field, so getUserSettingInfo returns null until setUserSettingInfo
	 * stores an object; the stored reference is shared, not copied.
	 */
	private NABstPersonalUserSettingInfo userSettingInfo;

	public String getAccountid() {
		return accountid;
	}

	public byte getChangedType() {
		return changedType;
	}

	public String getSessionID() {
		return sessionID;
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

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public void setUserSettingInfo(
			NABstPersonalUserSettingInfo userSettingInfo) {
		this.userSettingInfo = userSettingInfo;
	}

}
