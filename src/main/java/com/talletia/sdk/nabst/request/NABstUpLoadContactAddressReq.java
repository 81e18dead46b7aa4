/*
 * Holds a request to replace a contact's address entries, keyed by the account id and the contact
 * id.
 */
package com.talletia.sdk.nabst.request;

import com.talletia.sdk.nabst.info.NABstPersonAddressInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改联系人地址信息
 */
public class NABstUpLoadContactAddressReq {
	private String accountid = "";
	private String contactid = "";
	/**
	 * Starts as an empty ArrayList, so entries can be added through getAddressList. The setter
	 * keeps the caller's list itself, so later changes to that list show through this request.
	 */
	private List<NABstPersonAddressInfo> addressList = new ArrayList<NABstPersonAddressInfo>();

	public String getAccountid() {
		return accountid;
	}

	public List<NABstPersonAddressInfo> getAddressList() {
		return addressList;
	}

	public String getContactid() {
		return contactid;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setAddressList(List<NABstPersonAddressInfo> addressList) {
		this.addressList = addressList;
	}

	public void setContactid(String contactid) {
		this.contactid = contactid;
	}

}
