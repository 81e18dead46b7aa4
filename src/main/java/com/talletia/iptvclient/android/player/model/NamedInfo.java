/*
 * Extends BaseInfo with a display label and a content type, both starting as empty strings rather
 * than null.
 */
package com.talletia.iptvclient.android.player.model;

public class NamedInfo extends BaseInfo {

	private String label = "";

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/** The kind of content played. */
	protected String type = "";

	public void setType(String type) {
		this.type = type;
	}
}
