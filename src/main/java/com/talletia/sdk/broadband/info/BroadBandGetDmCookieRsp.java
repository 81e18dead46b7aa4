/*
 * Reply holder that pairs a result code and message with a cookie string and an int open flag. Its
 * layout matches BroadBandVerifyEcopAccountRsp field for field, but the two are unrelated types,
 * so one cannot be passed where the other is expected.
 */
package com.talletia.sdk.broadband.info;

public class BroadBandGetDmCookieRsp {

	private String szSessionId;
	private String szResultCode;
	private String szDmCookie;
	private String szResultMessage;
	/**
	 * Has no initializer, so it reads 0 until set; this class gives no meaning to any particular
	 * value.
	 */
	private int UserOpenFlag;

	public String getSzDmCookie() {
		return szDmCookie;
	}

	public String getSzResultCode() {
		return szResultCode;
	}

	public String getSzResultMessage() {
		return szResultMessage;
	}

	public String getSzSessionId() {
		return szSessionId;
	}

	public int getUserOpenFlag() {
		return UserOpenFlag;
	}

	public void setSzDmCookie(String szDmCookie) {
		this.szDmCookie = szDmCookie;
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

	public void setUserOpenFlag(int UserOpenFlag) {
		this.UserOpenFlag = UserOpenFlag;
	}
}
