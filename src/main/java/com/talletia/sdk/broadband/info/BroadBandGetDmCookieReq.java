/*
 * Request holder for session id, msisdn, terminal type and password strings; each starts as "" and
 * is replaced unchecked by its setter.
 */
package com.talletia.sdk.broadband.info;

public class BroadBandGetDmCookieReq {

	private String szSessionId = "";
	private String szMsisdn = "";
	private String szTerminalType = "";
	private String szImpuPassword = "";

	public String getSzMsisdn() {
		return szMsisdn;
	}

	public String getSzSessionId() {
		return szSessionId;
	}

	public String getSzTerminalType() {
		return szTerminalType;
	}

	/**
	 * Unlike the other getters, this accessor has a lowercase "sz" after "get", so code that looks
	 * it up by name must use getszImpuPassword and setszImpuPassword.
	 */
	public String getszImpuPassword() {
		return szImpuPassword;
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

	public void setszImpuPassword(String szImpuPassword) {
		this.szImpuPassword = szImpuPassword;
	}
}
