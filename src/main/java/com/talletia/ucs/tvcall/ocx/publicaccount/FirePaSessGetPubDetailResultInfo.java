package com.talletia.ucs.tvcall.ocx.publicaccount;

/**
 * The fields are public and start null. The detail object is stored and returned by reference, not
 * copied, so changes made through either side are shared.
 */
public class FirePaSessGetPubDetailResultInfo {
	public String dwSessId;
	public String userId;
	public PaDetailInfo paDetailInfo;
	/**
	 * @return String
	 */
	public String getDwSessId() {
		return dwSessId;
	}
	
	/**
	 * @return PaDetailInfo
	 */
	public PaDetailInfo getPaDetailInfo() {	
		return paDetailInfo;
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
	 * @param cPaDetailInfo PaDetailInfo
	 */
	public void setPaDetailInfo(PaDetailInfo cPaDetailInfo) {
		this.paDetailInfo = cPaDetailInfo;
	}
	/**
	 * @param cUserId String
	 */
	public void setUserId(String cUserId) {
		this.userId = cUserId;
	}
}
