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

	/** The column the played content is in. */
	protected String columnCode = "";

	public void setColumnCode(String columnCode) {
		this.columnCode = columnCode;
	}

	/** The channel of a live or catch-up play. */
	protected String channelCode = "";

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
