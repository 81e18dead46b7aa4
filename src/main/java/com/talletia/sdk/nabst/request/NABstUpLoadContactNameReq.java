/*
 * Holds a request to change a contact's name details for the contact given by the account id and
 * the contact id.
 */
package com.talletia.sdk.nabst.request;

import com.talletia.sdk.nabst.info.NABstPersonNameInfo;

/**
 * 修改联系人姓名信息
 */
public class NABstUpLoadContactNameReq {
	private String accountid = "";
	private String contactid = "";
	/**
	 * The two id strings default to empty, but this field stays null until setPersonName is
	 * called. Code that dereferences it before then gets a NullPointerException.
	 */
	private NABstPersonNameInfo personName;

	public String getAccountid() {
		return accountid;
	}

	public String getContactid() {
		return contactid;
	}

	public NABstPersonNameInfo getPersonName() {
		return personName;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setContactid(String contactid) {
		this.contactid = contactid;
	}

	public void setPersonName(NABstPersonNameInfo personName) {
		this.personName = personName;
	}

}
