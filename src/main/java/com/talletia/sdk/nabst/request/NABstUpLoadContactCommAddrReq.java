/*
 * Holds a request to update a contact's general details, namely phone entries and email addresses,
 * for the contact named by the account id and the contact id.
 */
package com.talletia.sdk.nabst.request;

import com.talletia.sdk.nabst.info.NABstPersonTelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改联系人一般信息（电话信息、email）
 */
public class NABstUpLoadContactCommAddrReq {
	private String accountid = "";
	private String contactid = "";
	/**
	 * Both lists start empty and mutable, so callers can add to them through the getters. Each
	 * setter stores the caller's list reference directly, so passing null makes that getter return
	 * null.
	 */
	private List<NABstPersonTelInfo> telList = new ArrayList<NABstPersonTelInfo>();
	private List<String> emailList = new ArrayList<String>();

	

	public String getAccountid() {
		return accountid;
	}

	public String getContactid() {
		return contactid;
	}

	public List<String> getEmailList() {
		return emailList;
	}

	public List<NABstPersonTelInfo> getTelList() {
		return telList;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setContactid(String contactid) {
		this.contactid = contactid;
	}

	public void setEmailList(List<String> emailList) {
		this.emailList = emailList;
	}

	public void setTelList(List<NABstPersonTelInfo> telList) {
		this.telList = telList;
	}

}
