package com.talletia.sdk.enumclass;

public enum PAStatusEnum {
	NORMAL(0, "NORMAL"),
	PAUSED(1, "PAUSED"),
	CLOSED(2, "CLOSED");

	/**
	 * The constant whose code is the given value; an unknown value gives NORMAL.
	 */
	public static PAStatusEnum init(int code) {
		for (PAStatusEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return NORMAL;
	}

	private final int code;
	private final String value;

	private PAStatusEnum(int code, String value) {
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
