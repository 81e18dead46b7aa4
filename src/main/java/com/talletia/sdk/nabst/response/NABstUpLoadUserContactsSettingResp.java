/*
 * Stores sessionID and accountid strings through getters and setters; empty-string defaults mean
 * null appears only if a setter stores it.
 */
package com.talletia.sdk.nabst.response;

public class NABstUpLoadUserContactsSettingResp {

	private String sessionID = "";
	private String accountid = "";

	public String getAccountid() {
		return accountid;
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

}
