/*
 * Holds one account entry as a plain mutable bean (an int balance, an expiry date string and an
 * int type), and each setter stores its value unchecked.
 */
package com.talletia.sdk.broadband.info;

public class BroadBandAccountQueryInfo {

	private int LeftBanlance;
	/**
	 * Starts as "" rather than null, so an entry whose date was never set reads as empty text.
	 */
	private String szExpiredDate = "";
	private int Type;

	public int getLeftBanlance() {
		return LeftBanlance;
	}

	public String getSzExpiredDate() {
		return szExpiredDate;
	}

	public int getType() {
		return Type;
	}

	public void setLeftBanlance(int LeftBanlance) {
		this.LeftBanlance = LeftBanlance;
	}

	public void setSzExpiredDate(String szExpiredDate) {
		this.szExpiredDate = szExpiredDate;
	}

	public void setType(int Type) {
		this.Type = Type;
	}

}
