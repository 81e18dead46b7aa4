package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * Holder for one participant. Strings start as "", and roletype and state start as 0. An unset
 * participant therefore cannot be told apart from one explicitly set to 0.
 */
public class ParticipantInfo {
	private String chatId = "";
	private String contactId = "";
	private String contactName = "";
	private int roletype = 0;
	private int state = 0;
	private String contactNameEn = "";

	/**
	 * 获取chatId
	 * 
	 * @return
	 */
	public String getChatId() {
		return chatId;
	}

	/**
	 * 获取contactId
	 * 
	 * @return
	 */
	public String getContactId() {
		return contactId;
	}

	/**
	 * 获取contactName
	 * 
	 * @return
	 */
	public String getContactName() {
		return contactName;
	}

	/**
	 * 获取contactNameEn
	 * 
	 * @return
	 */
	public String getContactNameEn() {
		return contactNameEn;
	}

	/**
	 * 获取roletype
	 * 
	 * @return
	 */
	public int getRoletype() {
		return roletype;
	}

	/**
	 * 获取state
	 * 
	 * @return
	 */
	public int getState() {
		return state;
	}

	/**
	 * 设置chatId
	 * 
	 * @param chatId
	 *            要设置的chatId
	 */
	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	/**
	 * 设置contactId
	 * 
	 * @param contactId
	 *            要设置的contactId
	 */
	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	/**
	 * 设置contactName
	 * 
	 * @param contactName
	 *            要设置的contactName
	 */
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	/**
	 * 设置contactNameEn
	 * 
	 * @param contactNameEn
	 *            要设置的contactNameEn
	 */
	public void setContactNameEn(String contactNameEn) {
		this.contactNameEn = contactNameEn;
	}

	/**
	 * 设置roletype
	 * 
	 * @param roletype
	 *            要设置的roletype
	 */
	public void setRoletype(int roletype) {
		// roletype and state are stored without checking, so any int is accepted.
		this.roletype = roletype;
	}

	/**
	 * 设置state
	 * 
	 * @param state
	 *            要设置的state
	 */
	public void setState(int state) {
		this.state = state;
	}

}
