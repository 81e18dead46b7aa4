/*
 * Holds a request to set whether a user's messages are archived automatically.
 */
package com.talletia.sdk.nabst.request;

/**
 * 修改用户短信是否自动归档
 */
public class NABstUpLoadUserMsgNotifySettingReq {
	private String accountid = "";
	/**
	 * Stored as an int code that is 0 by default; the setter accepts any value.
	 */
	private int archive = 0;

	public String getAccountid() {
		return accountid;
	}

	public int getArchive() {
		return archive;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setArchive(int archive) {
		this.archive = archive;
	}

}
