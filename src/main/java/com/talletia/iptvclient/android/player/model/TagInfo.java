package com.talletia.iptvclient.android.player.model;

public class TagInfo extends BaseInfo {

	/**
	 * Starts empty, so getTag is non-null until it is set to null.
	 */
	private String tag = "";

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

}
