package com.talletia.ucs.tvcall.ocx.publicaccount;

/**
 * The fields are public and start null. No setter checks its value, so a complaint can be built
 * with missing or empty ids.
 */
public class PaComplainInfo {
	public String userId;
	public String paUuid;
	public String description;
	public String sessionId;
	/**
	 * @return String
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @return String
	 */
	public String getPaUuid() {
		return paUuid;
	}
	/**
	 * @return String
	 */
	public String getSessionId() {
		return sessionId;
	}
	/**
	 * @return String
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * @param cDescription String
	 */
	public void setDescription(String cDescription) {
		this.description = cDescription;
	}
	/**
	 * @param cPaUuid String
	 */
	public void setPaUuid(String cPaUuid) {
		this.paUuid = cPaUuid;
	}
	/**
	 * @param cSessionId String
	 */
	public void setSessionId(String cSessionId) {
		this.sessionId = cSessionId;
	}
	/**
	 * @param cUserId String
	 */
	public void setUserId(String cUserId) {
		this.userId = cUserId;
	}
}
