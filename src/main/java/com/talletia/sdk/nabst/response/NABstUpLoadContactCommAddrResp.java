/*
 * Carries sessionID, accountid and contactid strings via plain getters and setters; nothing is
 * validated.
 */
package com.talletia.sdk.nabst.response;

public class NABstUpLoadContactCommAddrResp {

	/**
	 * All three fields default to "", so an untouched object returns empty strings, not null.
	 */
	private String sessionID = "";
	private String accountid = "";
	private String contactid = "";

	public String getAccountid() {
		return accountid;
	}

	public String getContactid() {
		return contactid;
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setContactid(String contactid) {
		this.contactid = contactid;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

}
