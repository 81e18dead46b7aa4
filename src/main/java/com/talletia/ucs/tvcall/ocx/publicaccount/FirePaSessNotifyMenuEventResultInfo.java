package com.talletia.ucs.tvcall.ocx.publicaccount;

/**
 * The fields are public and null until set. The uuid accessors are spelled getPa_uuid and
 * setPa_uuid.
 */
public class FirePaSessNotifyMenuEventResultInfo {
	public String dwSessId;
	public String pa_uuid;
	public String userId;
	
	/**
	 * @return String
	 */
	public String getDwSessId() {
		return dwSessId;
	}
	/**
	 * @return String
	 */
	public String getPa_uuid() {
		return pa_uuid;
	}
	/**
	 * @return String
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * @param cDwSessId String
	 */
	public void setDwSessId(String cDwSessId) {
		this.dwSessId = cDwSessId;
	}
	/**
	 * @param cPa_uuid String
	 */
	public void setPa_uuid(String cPa_uuid) {	
		this.pa_uuid = cPa_uuid;
	}
	/**
	 * @param cUserId String
	 */
	public void setUserId(String cUserId) {
		this.userId = cUserId;
	}
}
