/*
 * Holds sessionID, accountid and two contact id strings, oldcontactid and newcontactid, through
 * plain getters and setters with no checks.
 */
package com.talletia.sdk.nabst.response;

public class NABstUpLoadContactNameResp {

	private String sessionID = "";
	private String accountid = "";
	/**
	 * The two ids are separate fields, both defaulting to "", and nothing here compares them or
	 * ties one to the other.
	 */
	private String oldcontactid = "";
	private String newcontactid = "";

	public String getAccountid() {
		return accountid;
	}

	public String getNewcontactid() {
		return newcontactid;
	}

	public String getOldcontactid() {
		return oldcontactid;
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setNewcontactid(String newcontactid) {
		this.newcontactid = newcontactid;
	}

	public void setOldcontactid(String oldcontactid) {
		this.oldcontactid = oldcontactid;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

}
