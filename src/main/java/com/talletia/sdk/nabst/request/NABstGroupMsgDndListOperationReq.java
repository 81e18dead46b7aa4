/*
 * Holds a request that acts on the group message do-not-disturb list. It carries an account id, an
 * operation type code and the group setting that the operation applies to.
 */
package com.talletia.sdk.nabst.request;

import com.talletia.sdk.nabst.info.NABstGroupMsgDndSettingInfo;

/**
 * 群组会话消息免打扰列表操作请求结构
 */
public class NABstGroupMsgDndListOperationReq {
	private String accountid = "";
	/**
	 * Starts at 0, and the setter stores any int as given.
	 */
	private int operationType = 0; // 操作类型
	/**
	 * Stays null until setGroupMsgDndSettingInfo is called.
	 */
	private NABstGroupMsgDndSettingInfo groupMsgDndSettingInfo;
	
	public String getAccountid() {
		return accountid;
	}

	public NABstGroupMsgDndSettingInfo getGroupMsgDndSettingInfo() {
		return groupMsgDndSettingInfo;
	}
	
	public int getOperationType() {
		return operationType;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setGroupMsgDndSettingInfo(NABstGroupMsgDndSettingInfo groupMsgDndSettingInfo) {
		this.groupMsgDndSettingInfo = groupMsgDndSettingInfo;
	}
	
	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}
}
