/*
 * Kinds of current call, one-to-one or conference and audio or video, each with a numeric code and
 * a name.
 */
package com.talletia.sdk.enumclass;

public enum CurrentCallTypeEnum {
	SINGLE_AUDIO(0, "SINGLE_AUDIO"),
	SINGLE_VIDEO(1, "SINGLE_VIDEO"),
	CONFERENCE_AUDIO(2, "CONFERENCE_AUDIO"),
	CONFERENCE_VIDEO(3, "CONFERENCE_VIDEO");

	/**
	 * The constant whose code is the given value; an unknown value gives SINGLE_AUDIO.
	 */
	public static CurrentCallTypeEnum init(int code) {
		for (CurrentCallTypeEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		// An unmatched code, such as 7, falls back here, so callers get an audio call and never
		// null.
		return SINGLE_AUDIO;
	}

	private final int code;
	private final String value;

	private CurrentCallTypeEnum(int code, String value) {
		this.code = code;
		this.value = value;
	}

	public final int getCode() {
		return code;
	}

	public final String getValue() {
		return value;
	}
}
