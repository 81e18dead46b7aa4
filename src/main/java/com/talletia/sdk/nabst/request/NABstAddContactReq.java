/*
 * Holds the data for a request to add a contact: an account id that starts as an empty string, and
 * a contact info object that stays null until settContactInfo is called.
 */
package com.talletia.sdk.nabst.request;

import com.talletia.sdk.nabst.info.NABstContactInfo;

/**
 * 增加联系人的请求结构
 */
public class NABstAddContactReq {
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
