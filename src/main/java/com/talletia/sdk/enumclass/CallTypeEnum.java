package com.talletia.sdk.enumclass;

public enum CallTypeEnum {
	AUDIO(0, "AUDIO"),
	VIDEO(1, "VIDEO");

	/**
	 * The constant whose code is the given value; an unknown value gives AUDIO.
	 */
	public static CallTypeEnum init(int code) {
		for (CallTypeEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return AUDIO;
	}

	private final int code;
	private final String value;

	private CallTypeEnum(int code, String value) {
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
