package com.talletia.sdk.enumclass;

public enum VideoConfSoundControlEnum {
	MUTE(0, "MUTE"),
	UNMUTE(1, "UNMUTE");

	/**
	 * The constant whose code is the given value; an unknown value gives MUTE.
	 */
	public static VideoConfSoundControlEnum init(int code) {
		for (VideoConfSoundControlEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return MUTE;
	}

	private final int code;
	private final String value;

	private VideoConfSoundControlEnum(int code, String value) {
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
