/*
 * Adds a summary and a play type to the fields inherited from NamedInfo and BaseInfo; both start
 * as empty strings.
 */
package com.talletia.iptvclient.android.player.model;

public class SummaryInfo extends NamedInfo {

	private String summary = "";

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	/** How the content plays (live, catch-up). */
	protected String playType = "";

	public void setPlayType(String playType) {
		this.playType = playType;
	}
}
