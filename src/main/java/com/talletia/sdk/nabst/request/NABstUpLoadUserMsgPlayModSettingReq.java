/*
 * Holds a request to upload a user's message playback mode setting.
 */
package com.talletia.sdk.nabst.request;

/**
 * 上传用户短信播放模式设置
 */
public class NABstUpLoadUserMsgPlayModSettingReq {
	private String accountid = "";
	/**
	 * An int code that starts at 0; the setter stores any value unchecked.
	 */
	private int teleReceiver = 0;

	public String getAccountid() {
		return accountid;
	}

	public int getTeleReceiver() {
		return teleReceiver;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setTeleReceiver(int teleReceiver) {
		this.teleReceiver = teleReceiver;
	}

}
