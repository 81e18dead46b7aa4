/*
 * Terminal kinds for registration; only the numeric code is readable, because the stored name has
 * no getter.
 */
package com.talletia.sdk.enumclass;

public enum TerminalRegisterTypeEnum {
	TYPE_APP(0, "TYPE_APP"),
	TYPE_PC(1, "TYPE_PC"),
	TYPE_TV(2, "TYPE_TV");

	private final int code;
	private final String value;

	private TerminalRegisterTypeEnum(int code, String value) {
		this.code = code;
		this.value = value;
	}

	public final int getCode() {
		return code;
	}
}
