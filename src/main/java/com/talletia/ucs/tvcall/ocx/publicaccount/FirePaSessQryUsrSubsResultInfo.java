package com.talletia.ucs.tvcall.ocx.publicaccount;

/**
 * panum is set on its own and is never checked against the array length, so the two can disagree.
 */
public class FirePaSessQryUsrSubsResultInfo {
    private String dwSessId;
    private PaInfo[] paInfosArry;
    private int panum;
    private String userId;
	/**
	 * @return String
	 */
	public String getDwSessId() {
		return dwSessId;
	}
	
	/**
	 * @return PaInfo[]
	 */
	public PaInfo[] getPaInfosArry() {
		// Returns the stored array itself, not a copy, so writing into it changes this object.
		return paInfosArry;
	}
	/**
	 * @return int
	 */
	public int getPanum() {	
		return panum;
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
	 * @param paInfosArry PaInfo[], stored as a copy; null is ignored
	 */ 
	public void setPaInfosArry(PaInfo paInfosArry []) {
		// clone() copies only the array. The PaInfo elements stay shared with the caller.
		if(paInfosArry != null){
		    this.paInfosArry = paInfosArry.clone();
		}
	}
	/**
	 * @param cPanum int
	 */
	public void setPanum(int cPanum) {
		this.panum = cPanum;
	}
	/**
	 * @param cUserId String
	 */
	public void setUserId(String cUserId) {
		this.userId = cUserId;
	}
}
