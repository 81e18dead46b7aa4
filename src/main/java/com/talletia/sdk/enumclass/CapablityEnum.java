package com.talletia.sdk.enumclass;

public enum CapablityEnum {
	NONE(0, "NONE"),
	IM(1, "IM"),
	FILE_TRANSFER(2, "FILE_TRANSFER"),
	IMAGE_SHARE(3, "IMAGE_SHARE"),
	VIDEO_SHARE(4, "VIDEO_SHARE"),
	AUDIO_CALL(5, "AUDIO_CALL"),
	VIDEO_CALL(6, "VIDEO_CALL");

	/**
	 * The constant whose code is the given number text, null for text that names none.
	 */
	public static CapablityEnum initByCode(String code) {
		for (CapablityEnum e : values()) {
			if (String.valueOf(e.code).equals(code)) {
				return e;
			}
		}
		return null;
	}

	private final int code;
	private final String value;

	private CapablityEnum(int code, String value) {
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
