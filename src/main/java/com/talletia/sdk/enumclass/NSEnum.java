package com.talletia.sdk.enumclass;

public enum NSEnum {
	NO_RECEIPT(0, "NO_RECEIPT"),
	RECEIVE_RECEIPT(1, "RECEIVE_RECEIPT"),
	RECEIVE_READ_RECEIPT(2, "RECEIVE_READ_RECEIPT");

	/**
	 * The constant whose code is the given value; an unknown value gives NO_RECEIPT.
	 */
	public static NSEnum init(int code) {
		for (NSEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return NO_RECEIPT;
	}

	private final int code;
	private final String value;

	private NSEnum(int code, String value) {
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
