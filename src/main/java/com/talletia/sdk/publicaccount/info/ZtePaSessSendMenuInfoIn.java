/*
 * Holds the input for sending a menu selection to an account: the account identifier, an int type,
 * a title and a command id string.
 */
package com.talletia.sdk.publicaccount.info;

/**
 * 发送菜单信息
 *
 */
public class ZtePaSessSendMenuInfoIn {
	
	private String paUuid;
	
	/**
	 * The type stays 0 unless setType is called.
	 */
	private int type;
	
	private String title;
	
	private String commandid;
	
	
	
	public String getCommandid() {
		return commandid;
	}
	public String getPaUuid() {
		return paUuid;
	}
	public String getTitle() {
		return title;
	}
	public int getType() {
		return type;
	}
	public void setCommandid(String commandid) {
		this.commandid = commandid;
	}
	public void setPaUuid(String paUuid) {
		this.paUuid = paUuid;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(int type) {
		this.type = type;
	}

	
}
