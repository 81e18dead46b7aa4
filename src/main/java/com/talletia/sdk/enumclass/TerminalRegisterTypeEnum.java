package com.talletia.sdk.enumclass;

public enum TerminalRegisterTypeEnum {
	TYPE_APP(0, "TYPE_APP"),
	TYPE_PC(1, "TYPE_PC"),
	TYPE_TV(2, "TYPE_TV");

	/**
	 * The constant whose code is the given value; an unknown value gives TYPE_APP.
	 */
	public static TerminalRegisterTypeEnum init(int code) {
		for (TerminalRegisterTypeEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return TYPE_APP;
	}

	private final int code;
	private final String value;

	private TerminalRegisterTypeEnum(int code, String value) {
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
