/*
 * Carries the subscribed-accounts result: session and user ids, a ZtePaInfo list and a count.
 */
package com.talletia.sdk.publicaccount.info;

import java.util.List;

/**
 * 查询用户已订阅的公共账号信息
 *
 */
public class ZtePaSessQryUsrSubsOut {
	
	private String dwSessId;
	
	/**
	 * Unlike in the list-search outputs, this list is private and can be reached only through its
	 * getter and setter.
	 */
	private List<ZtePaInfo> ztePaInfolist;
	
	private String userId;
	
	private int panum;

	public String getDwSessId() {
		return dwSessId;
	}

	public int getPanum() {
		return panum;
	}

	public String getUserId() {
		return userId;
	}

	public List<ZtePaInfo> getZtePaInfolist() {
		return ztePaInfolist;
	}

	public void setDwSessId(String dwSessId) {
		this.dwSessId = dwSessId;
	}

	public void setPanum(int panum) {
		this.panum = panum;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setZtePaInfolist(List<ZtePaInfo> ztePaInfolist) {
		this.ztePaInfolist = ztePaInfolist;
	}
	
	

}
