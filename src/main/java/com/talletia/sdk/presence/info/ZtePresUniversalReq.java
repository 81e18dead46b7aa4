/*
 * Holder for a generic presence request: account, password, contact and icon path strings, each
 * initialised to an empty string and declared after the accessors.
 */
package com.talletia.sdk.presence.info;

/**
 * 呈现通用请求信息 
 */
public class ZtePresUniversalReq {
	public String getAccountid() {
		return accountid;
	}

	public String getContactid() {
		return contactid;
	}
	
	public String getIconPath() {
		return iconPath;
	}
	
	public String getPassword() {
		return password;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setContactid(String contactid) {
		this.contactid = contactid;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	/**
	 * The fields are package-private, so classes in this package can read or change them, password
	 * included, without these methods.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * 使用者账号
	 */
	String accountid = "";

	/**
	 * 口令
	 */
	String password = "";

	/**
	 * 联系人账号
	 */
	String contactid = "";
	
	/**
	 * 获取呈现状态图标路径
	 */
	String iconPath = "";

}
