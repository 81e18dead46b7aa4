/*
 * Holds a request to change a contact's birthday: the account id, the contact id and the birthday
 * as a string. All three are empty until set.
 */
package com.talletia.sdk.nabst.request;

/**
 * 修改联系人生日
 */
public class NABstUpLoadContactBirthdayReq {
	private String accountid = "";
	private String contactid = "";
	/**
	 * Stored as free text; no date format is checked here.
	 */
	private String birthday = "";
	
	public String getAccountid() {
		return accountid;
	}
	
	public String getBirthday() {
		return birthday;
	}
	
	public String getContactid() {
		return contactid;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setContactid(String contactid) {
		this.contactid = contactid;
	}

}
