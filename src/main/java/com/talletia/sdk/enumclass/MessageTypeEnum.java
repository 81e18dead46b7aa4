package com.talletia.sdk.enumclass;

public enum MessageTypeEnum {
	TEXT(0, "TEXT"),
	IMAGE(1, "IMAGE"),
	AUDIO(2, "AUDIO"),
	VIDEO(3, "VIDEO"),
	FILE(4, "FILE"),
	LOCATION(5, "LOCATION"),
	VCARD(6, "VCARD");

	/**
	 * The constant whose code is the given value; an unknown value gives TEXT.
	 */
	public static MessageTypeEnum init(int code) {
		for (MessageTypeEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return TEXT;
	}

	private final int code;
	private final String value;

	private MessageTypeEnum(int code, String value) {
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
