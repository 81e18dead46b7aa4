/*
 * Holds a request to change a contact's organization name. The name is stored with the account id
 * and the contact id as plain strings that default to empty.
 */
package com.talletia.sdk.nabst.request;

/**
 * 修改单位
 */
public class NABstUpLoadContactOrgNameReq {
	private String accountid = "";
	private String contactid = "";
	private String orgName = "";

	public String getAccountid() {
		return accountid;
	}

	public String getContactid() {
		return contactid;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setContactid(String contactid) {
		this.contactid = contactid;
	}

	/**
	 * Stores the argument as given, including null.
	 */
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

}
