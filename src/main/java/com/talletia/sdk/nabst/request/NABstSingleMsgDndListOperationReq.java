/*
 * Holds a request that acts on the one-to-one chat do-not-disturb list. It carries an account id,
 * an operation type code and the single-chat setting that the operation applies to.
 */
package com.talletia.sdk.nabst.request;

import com.talletia.sdk.nabst.info.NABstSingleMsgDndSettingInfo;

/**
 * 单聊免打扰操作请求结构
 */
public class NABstSingleMsgDndListOperationReq {
	private String accountid = "";
	/**
	 * Defaults to 0, and the setter stores any int unchecked.
	 */
	private int operationType = 0; // 操作类型
	/**
	 * Stays null until setSinleMsgDndSettingInfo is called.
	 */
	private NABstSingleMsgDndSettingInfo sinleMsgDndSettingInfo;

	public String getAccountid() {
		return accountid;
	}

	public int getOperationType() {
		return operationType;
	}

	public NABstSingleMsgDndSettingInfo getSinleMsgDndSettingInfo() {
		return sinleMsgDndSettingInfo;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}

	public void setSinleMsgDndSettingInfo(
			NABstSingleMsgDndSettingInfo sinleMsgDndSettingInfo) {
		this.sinleMsgDndSettingInfo = sinleMsgDndSettingInfo;
	}
}
