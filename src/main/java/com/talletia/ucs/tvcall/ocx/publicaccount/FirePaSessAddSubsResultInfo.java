package com.talletia.ucs.tvcall.ocx.publicaccount;

/**
 * Result holder whose three fields stay null until set. The fields are private and no setter
 * checks its argument.
 */
public class FirePaSessAddSubsResultInfo {
    private String dwSessId;
    private String pa_uuid;
    private String userId;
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
