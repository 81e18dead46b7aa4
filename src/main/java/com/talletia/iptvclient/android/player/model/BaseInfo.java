package com.talletia.iptvclient.android.player.model;

public class BaseInfo {
	
	/**
	 * Starts empty, not null, so getText is non-null until setText(null).
	 */
	protected String text = "";

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
