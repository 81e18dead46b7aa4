/*
 * Stores sessionID, accountid and an int contactsCount behind plain accessors, with no checks on
 * any value.
 */
package com.talletia.sdk.nabst.response;

public class NABstInitResp {

	private String sessionID = "";
	private String accountid = "";
	/**
	 * Starts at 0, and the setter takes any int, negatives included.
	 */
	private int contactsCount = 0;

	public String getAccountid() {
		return accountid;
	}

	public int getContactsCount() {
		return contactsCount;
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setContactsCount(int contactsCount) {
		this.contactsCount = contactsCount;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

}
