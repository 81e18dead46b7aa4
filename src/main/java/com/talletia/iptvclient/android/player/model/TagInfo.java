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

	/** The programme type of the content (1 VOD, 14 series). */
	protected String programType = "";

	public void setProgramType(String programType) {
		this.programType = programType;
	}

	/** The series (download head) a downloaded episode belongs to. */
	protected String headId = "";

	public void setHeadId(String headId) {
		this.headId = headId;
	}

	/** The poster of a downloaded content. */
	protected String iconUrl = "";

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/** The local resource id of a downloaded content. */
	protected String resId = "";

	public void setResId(String resId) {
		this.resId = resId;
	}
}
