/*
 * Reply holder with only a session id, a result code and a result message; none of them has an
 * initializer, so each reads null until set, and nothing here interprets the result code.
 */
package com.talletia.sdk.broadband.info;

public class BroadBandSmsCodeReturnRsp {

	private String szSessionId;
	private String szResultCode;
	private String szResultMessage;

	public String getSzResultCode() {
		return szResultCode;
	}

	public String getSzResultMessage() {
		return szResultMessage;
	}

	public String getSzSessionId() {
		return szSessionId;
	}

	public void setSzResultCode(String szResultCode) {
		this.szResultCode = szResultCode;
	}

	public void setSzResultMessage(String szResultMessage) {
		this.szResultMessage = szResultMessage;
	}

	public void setSzSessionId(String szSessionId) {
		this.szSessionId = szSessionId;
	}

}
