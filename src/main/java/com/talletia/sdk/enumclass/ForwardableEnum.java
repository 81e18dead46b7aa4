package com.talletia.sdk.enumclass;

public enum ForwardableEnum {
	NO(0, "NO"),
	YES(1, "YES");

	/**
	 * The constant whose code is the given value; an unknown value gives NO.
	 */
	public static ForwardableEnum init(int code) {
		for (ForwardableEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return NO;
	}

	private final int code;
	private final String value;

	private ForwardableEnum(int code, String value) {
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
