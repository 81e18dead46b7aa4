/*
 * Request holder for verifying an account: session id, msisdn, terminal type, account name and
 * password strings, plus an int request type. Strings start as "" and iReqType starts at 0, so an
 * untouched instance holds no nulls.
 */
package com.talletia.sdk.broadband.info;

public class BroadBandVerifyEcopAccountReq {

	private String szSessionId = "";
	private String szMsisdn = "";
	private String szTerminalType = "";
	private String szAccountName = "";
	private String szAccountPassword = "";
	/**
	 * The explicit 0 matches Java's default; this class lists no allowed values, and setiReqType
	 * accepts any int.
	 */
	private int iReqType = 0;

	public String getSzAccountName() {
		return szAccountName;
	}

	public String getSzAccountPassword() {
		return szAccountPassword;
	}

	public String getSzMsisdn() {
		return szMsisdn;
	}

	public String getSzSessionId() {
		return szSessionId;
	}

	public String getSzTerminalType() {
		return szTerminalType;
	}

	public int getiReqType() {
		return iReqType;
	}

	public void setSzAccountName(String szAccountName) {
		this.szAccountName = szAccountName;
	}

	public void setSzAccountPassword(String szAccountPassword) {
		this.szAccountPassword = szAccountPassword;
	}

	public void setSzMsisdn(String szMsisdn) {
		this.szMsisdn = szMsisdn;
	}

	public void setSzSessionId(String szSessionId) {
		this.szSessionId = szSessionId;
	}

	public void setSzTerminalType(String szTerminalType) {
		this.szTerminalType = szTerminalType;
	}

	public void setiReqType(int iReqType) {
		this.iReqType = iReqType;
	}

}
