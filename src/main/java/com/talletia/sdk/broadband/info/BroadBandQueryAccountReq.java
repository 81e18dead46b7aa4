/*
 * Request holder for an account query: session id, request number, terminal type, account name and
 * password. Each is a string that starts as "", so unset fields are never null, and the setters
 * store what they are given, null included.
 */
package com.talletia.sdk.broadband.info;

public class BroadBandQueryAccountReq {

	private String szSessionId = "";
	/**
	 * The same field exists in BroadBandQueryAccountRsp, but nothing here copies it across;
	 * linking a reply to its request is left to the caller.
	 */
	private String szReqNo = "";
	private String szTerminalType = "";
	private String szAccountName = "";
	/**
	 * Held as plain text, with no masking or clearing.
	 */
	private String szAccountPassword = "";

	public String getSzAccountName() {
		return szAccountName;
	}

	public String getSzAccountPassword() {
		return szAccountPassword;
	}

	public String getSzReqNo() {
		return szReqNo;
	}

	public String getSzSessionId() {
		return szSessionId;
	}

	public String getSzTerminalType() {
		return szTerminalType;
	}

	public void setSzAccountName(String szAccountName) {
		this.szAccountName = szAccountName;
	}

	public void setSzAccountPassword(String szAccountPassword) {
		this.szAccountPassword = szAccountPassword;
	}

	public void setSzReqNo(String szReqNo) {
		this.szReqNo = szReqNo;
	}

	public void setSzSessionId(String szSessionId) {
		this.szSessionId = szSessionId;
	}

	public void setSzTerminalType(String szTerminalType) {
		this.szTerminalType = szTerminalType;
	}

}
