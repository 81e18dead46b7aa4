package com.talletia.sdk.enumclass;

public enum TerminalTypeEnum {
	PHONE(0, "PHONE"),
	PC(1, "PC"),
	TV(2, "TV");

	/**
	 * The constant whose code is the given value; an unknown value gives PHONE.
	 */
	public static TerminalTypeEnum init(int code) {
		for (TerminalTypeEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return PHONE;
	}

	private final int code;
	private final String value;

	private TerminalTypeEnum(int code, String value) {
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
