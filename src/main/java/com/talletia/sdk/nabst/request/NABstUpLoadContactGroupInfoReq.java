/*
 * Holds a request to upload which groups a contact belongs to, as a list of group strings for the
 * given account and contact.
 */
package com.talletia.sdk.nabst.request;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传联系人分组信息
 */
public class NABstUpLoadContactGroupInfoReq {
	private String accountid = "";
	private String contactid = "";
	/**
	 * Starts as an empty ArrayList that callers can fill through getGroupList. setGroupList keeps
	 * the list that is passed in, not a copy.
	 */
	private List<String>groupList = new ArrayList<String>();
	
	public String getAccountid() {
		return accountid;
	}
	
	public String getContactid() {
		return contactid;
	}
	
	public List<String> getGroupList() {
		return groupList;
	}
	
	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}
	
	public void setContactid(String contactid) {
		this.contactid = contactid;
	}
	
	public void setGroupList(List<String> groupList) {
		this.groupList = groupList;
	}
}
