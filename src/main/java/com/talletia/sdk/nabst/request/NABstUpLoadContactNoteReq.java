/*
 * Holds a request to change the note on a contact: the account id, the contact id and the note
 * text. Each is an empty string until its setter runs.
 */
package com.talletia.sdk.nabst.request;

/**
 * 修改联系人备注
 */
public class NABstUpLoadContactNoteReq {
	private String accountid = "";
	private String contactid = "";
	private String note = "";

	public String getAccountid() {
		return accountid;
	}

	public String getContactid() {
		return contactid;
	}

	public String getNote() {
		return note;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setContactid(String contactid) {
		this.contactid = contactid;
	}

	public void setNote(String note) {
		this.note = note;
	}

}
