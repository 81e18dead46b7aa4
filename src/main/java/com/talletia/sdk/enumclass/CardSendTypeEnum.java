package com.talletia.sdk.enumclass;

public enum CardSendTypeEnum {
	NULL(0, "NULL"),
	SINGLE(1, "SINGLE"),
	GROUP(2, "GROUP"),
	PUBLIC_ACCOUNT(3, "PUBLIC_ACCOUNT");

	/**
	 * The constant whose code is the given value; an unknown value gives NULL.
	 */
	public static CardSendTypeEnum init(int code) {
		for (CardSendTypeEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return NULL;
	}

	private final int code;
	private final String value;

	private CardSendTypeEnum(int code, String value) {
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
