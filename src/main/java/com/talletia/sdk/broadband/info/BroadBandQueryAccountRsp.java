/*
 * Reply to an account query: result fields, a request number, and a fixed-size array of
 * BroadBandAccountQueryInfo entries with a separate count. All strings start as "" and the count
 * starts at 0.
 */
package com.talletia.sdk.broadband.info;

public class BroadBandQueryAccountRsp {

	private String szSessionId = "";
	private String szResultCode = "";
	private String szResultMessage = "";
	private String szReqNo = "";
	/**
	 * Set on its own: setAccountQueryInfoList does not change it, and setting it does not resize
	 * the array, so count and array length can differ.
	 */
	private int iBroadBandAccountQueryInfoCount;
	/**
	 * Starts as ten null slots, so a fresh response returns a length-10 array whose elements are
	 * all null until replaced.
	 */
	private BroadBandAccountQueryInfo[] accountQueryInfoList = new BroadBandAccountQueryInfo[10];

	public BroadBandAccountQueryInfo[] getAccountQueryInfoList() {
		return accountQueryInfoList;
	}

	public String getSzReqNo() {
		return szReqNo;
	}

	public String getSzResultCode() {
		return szResultCode;
	}

	public String getSzResultMessage() {
		return szResultMessage;
	}

	public String getSzSessionId() {
		return szSessionId;
	}

	public int getiBroadBandAccountQueryInfoCount() {
		return iBroadBandAccountQueryInfoCount;
	}

	public void setAccountQueryInfoList(
			BroadBandAccountQueryInfo[] accountQueryInfoList) {
		// A null argument is ignored and the previous array is kept, so passing null cannot clear
		// the list.
		if (accountQueryInfoList != null) {
			// clone copies the array but not its entries: later writes to the caller's array slots
			// do not show here, while changes to a shared entry object do.
			this.accountQueryInfoList = accountQueryInfoList.clone();
		}
	}

	public void setSzReqNo(String szReqNo) {
		this.szReqNo = szReqNo;
	}

	public void setSzResultCode(String szResultCode) {
		this.szResultCode = szResultCode;
	}

	public void setSzResultMessage(String szResultMessage) {
		this.szResultMessage = szResultMessage;
	}

	public void setSzSessionId(String szSessionId) {
		this.szSessionId = szSessionId;
	}

	public void setiBroadBandAccountQueryInfoCount(
			int iBroadBandAccountQueryInfoCount) {
		this.iBroadBandAccountQueryInfoCount = iBroadBandAccountQueryInfoCount;
	}

}
