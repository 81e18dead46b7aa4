package com.talletia.iptvclient.android.player.model;

public class SummaryInfo extends NamedInfo {

	/**
	 * Starts empty. Label and text come from NamedInfo and BaseInfo.
	 */
	private String summary = "";

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
