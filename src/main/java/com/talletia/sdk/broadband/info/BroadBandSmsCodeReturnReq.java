/*
 * Request holder for a session id, an msisdn and an SMS code, all strings that start as "" and are
 * stored unchecked by their setters; because the code is kept as text, leading zeros survive.
 */
package com.talletia.sdk.broadband.info;

public class BroadBandSmsCodeReturnReq {

	private String szSessionId = "";
	private String szMsisdn = "";
	private String szSmsCode = "";

	public String getSzMsisdn() {
		return szMsisdn;
	}

	public String getSzSessionId() {
		return szSessionId;
	}

	public String getSzSmsCode() {
		return szSmsCode;
	}

	public void setSzMsisdn(String szMsisdn) {
		this.szMsisdn = szMsisdn;
	}

	public void setSzSessionId(String szSessionId) {
		this.szSessionId = szSessionId;
	}

	public void setSzSmsCode(String szSmsCode) {
		this.szSmsCode = szSmsCode;
	}

}
