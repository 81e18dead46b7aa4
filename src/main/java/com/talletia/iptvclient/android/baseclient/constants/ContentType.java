package com.talletia.iptvclient.android.baseclient.constants;

/**
 * ContentType: the kind of content a play is authorised for ("auth_contenttype" of a play), by
 * the EPG's programme type numbers: 1 VOD, 2 live channel, 4 TVOD (catch-up), 14 series.
 * A trailer plays as a VOD.
 */
public enum ContentType {
	/** VOD */
	TYPE_CONTENT_NORMAL_VOD(1),
	/** trailer of a VOD or a series */
	TYPE_CONTENT_SENIOR_TRAILER(1),
	/** live channel */
	TYPE_CONTENT_TV(2),
	/** catch-up programme */
	TYPE_CONTENT_TVOD(4),
	/** episode of a series */
	TYPE_CONTENT_SERIES(14);

	private final int value;

	private ContentType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
