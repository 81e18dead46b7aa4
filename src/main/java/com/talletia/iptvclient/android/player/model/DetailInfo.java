/*
 * Adds a description and a programme type to the text, column and channel codes inherited from
 * BaseInfo; both new fields start as empty strings, not null.
 */
package com.talletia.iptvclient.android.player.model;

public class DetailInfo extends BaseInfo {
	
	private String description = "";

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	

	/** The programme type of the content (1 VOD, 14 series). */
	protected String programType = "";

	public void setProgramType(String programType) {
		this.programType = programType;
	}
}
