/*
 * Holds a request to modify a contact as a whole: the account id, which defaults to empty, and a
 * full contact info object that stays null until settContactInfo is called.
 */
package com.talletia.sdk.nabst.request;

import com.talletia.sdk.nabst.info.NABstContactInfo;

/**
 * 修改联系人信息的请求结构
 */
public class NABstUpLoadContactReq {
	private String accountid = "";
	private NABstContactInfo tContactInfo;

	public String getAccountid() {
		return accountid;
	}

	public NABstContactInfo gettContactInfo() {
		return tContactInfo;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}
	
	public void settContactInfo(NABstContactInfo tContactInfo) {
		this.tContactInfo = tContactInfo;
	}

}
