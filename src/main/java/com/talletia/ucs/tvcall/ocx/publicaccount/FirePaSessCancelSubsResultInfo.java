package com.talletia.ucs.tvcall.ocx.publicaccount;

/**
 * The fields are public, so callers can write them without the setters. The uuid accessors are
 * spelled getPa_Uuid and setPa_Uuid, with a capital U.
 */
public class FirePaSessCancelSubsResultInfo {
	public String dwSessId;
	public String pa_Uuid;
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
	public String getPa_Uuid() {
		return pa_Uuid;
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
	 * @param cPa_Uuid String
	 */
	public void setPa_Uuid(String cPa_Uuid) {
		this.pa_Uuid = cPa_Uuid;
	}
	/**
	 * @param cUserId String
	 */
	public void setUserId(String cUserId) {
		this.userId = cUserId;
	}
}
