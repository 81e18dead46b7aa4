/*
 * Holds a request to get the contact list: just the account id, empty by default.
 */
package com.talletia.sdk.nabst.request;

/**
 * 获取联系人列表的请求结构
 */
public class NABstGetContactListReq {
	private String accountid = "";

	public String getAccountid() {
		return accountid;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

}
