/*
 * Holds sessionID, accountid, a byte changedType and a NABstContactInfo through plain getters and
 * setters.
 */
package com.talletia.sdk.nabst.response;

import com.talletia.sdk.nabst.info.NABstContactInfo;

public class NABstLoadContactResp {

	private String sessionID = "";
	private byte changedType = 0;
	private String accountid = "";
	private NABstContactInfo contactInfo;

	/**
	 * Creates an empty NABstContactInfo up front, so getContactInfo returns an object rather than
	 * null until setContactInfo replaces it, possibly with null.
	 */
	public NABstLoadContactResp() {
		super();
		this.contactInfo = new NABstContactInfo();
	}

	public String getAccountid() {
		return accountid;
	}

	public byte getChangedType() {
		return changedType;
	}

	public NABstContactInfo getContactInfo() {
		return contactInfo;
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setChangedType(byte changedType) {
		this.changedType = changedType;
	}

	/**
	 * Replaces the instance made by the constructor; the earlier one is no longer referenced by
	 * this object.
	 */
	public void setContactInfo(NABstContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

}
