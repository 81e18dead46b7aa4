/*
 * Holder for a generic presence response: account, contact, icon path and etag strings that start
 * empty, plus an int document type.
 */
package com.talletia.sdk.presence.info;

/**
 * 呈现通用响应信息
 */
public class ZtePresUniversalResp {
	/**
	 * 使用者账号
	 */
	String accountid = "";

	/**
	 * 联系人账号
	 */
	String contactid = "";

	/**
	 * 获取呈现状态图标路径
	 */
	String iconPath = "";

	/**
	 * ETAG值
	 */
	String etag = "";

	/**
	 * 文档类型
	 */
	int documentType;

	/**
	 * The fields are package-private, so these accessors are not the only way classes in this
	 * package reach them.
	 */
	public String getAccountid() {
		return accountid;
	}

	public String getContactid() {
		return contactid;
	}

	public int getDocumentType() {
		return documentType;
	}

	public String getEtag() {
		return etag;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setContactid(String contactid) {
		this.contactid = contactid;
	}

	/**
	 * documentType is 0 until set, and any int is accepted since no check is made.
	 */
	public void setDocumentType(int documentType) {
		this.documentType = documentType;
	}

	public void setEtag(String etag) {
		this.etag = etag;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}
}
