/*
 * Terminal kinds; only the text name is readable, because the numeric code has no getter.
 */
package com.talletia.sdk.enumclass;

public enum TerminalTypeEnum {
	PHONE(0, "PHONE"),
	PC(1, "PC"),
	TV(2, "TV");

	private final int code;
	private final String value;

	private TerminalTypeEnum(int code, String value) {
		this.code = code;
		this.value = value;
	}

	public final String getValue() {
		return value;
	}
}
