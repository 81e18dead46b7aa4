package com.talletia.sdk.enumclass;

public enum TeleStatusEnum {
	OK(0, "OK"),
	BUSY(1, "BUSY"),
	NO_ANSWER(2, "NO_ANSWER"),
	REJECTED(3, "REJECTED"),
	NOT_FOUND(4, "NOT_FOUND"),
	FAILED(5, "FAILED");

	/**
	 * The constant whose code is the given value; an unknown value gives OK.
	 */
	public static TeleStatusEnum init(int code) {
		for (TeleStatusEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return OK;
	}

	private final int code;
	private final String value;

	private TeleStatusEnum(int code, String value) {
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
