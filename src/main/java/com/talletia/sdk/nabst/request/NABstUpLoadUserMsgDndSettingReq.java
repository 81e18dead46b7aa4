/*
 * Holds a request to upload a user's combined do-not-disturb settings: the account id plus one
 * settings object, which stays null until settMsgDnd is called.
 */
package com.talletia.sdk.nabst.request;

import com.talletia.sdk.nabst.info.NABstMsgDndSettingInfo;

/**
 * 上传用户免打扰的综合设置
 */
public class NABstUpLoadUserMsgDndSettingReq {
	private String accountid = "";
	private NABstMsgDndSettingInfo tMsgDnd;

	public String getAccountid() {
		return accountid;
	}

	public NABstMsgDndSettingInfo gettMsgDnd() {
		return tMsgDnd;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void settMsgDnd(NABstMsgDndSettingInfo tMsgDnd) {
		this.tMsgDnd = tMsgDnd;
	}
	
}
